/*
 * Keeps the dialog's remaining-character count current: only afterTextChanged acts, rewriting
 * wordCountView after every edit, while the other two callbacks stay empty.
 */
package com.letv.jrspphoneclient.comments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 140 characters a comment may hold are left; below zero the text is too
 * long and submitComment refuses it.
 */
class WordCountWatcher implements TextWatcher {
    static final int MAX_LENGTH = 140;

    final CommentInputDialog dialog;

    WordCountWatcher(CommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole text in UTF-16 chars and is not clamped, so 150 chars shows "-10" and
        // an empty field shows "140".
        dialog.wordCountView.setText(String.valueOf(MAX_LENGTH - s.length()));
    }
}
