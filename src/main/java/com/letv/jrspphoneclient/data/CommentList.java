/*
 * Wraps comments in the order they are added, with a total that setTotal stores apart from size(),
 * so the total can exceed the number loaded.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments and the video's comment total.
 */
public class CommentList implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private List<Comment> comments = new ArrayList<Comment>();

	private int total;

	public void add(Comment comment) {
		comments.add(comment);
	}

	/**
	 * Inserts and shifts later comments; an index outside 0..size() throws.
	 */
	public void add(int index, Comment comment) {
		comments.add(index, comment);
	}

	public void addAll(CommentList list) {
		// Appends the other list's comments after this one's; list must not be null.
		comments.addAll(list.comments);
	}

	public Comment get(int index) {
		return comments.get(index);
	}

	public Comment remove(int index) {
		return comments.remove(index);
	}

	public int size() {
		return comments.size();
	}

	public boolean isEmpty() {
		return comments.isEmpty();
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

}
