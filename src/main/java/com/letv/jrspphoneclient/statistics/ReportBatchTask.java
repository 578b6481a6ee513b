/*
 * Runnable posted by StatsDispatcher.reportBatch that uploads a page's item array through
 * RecommendApi.reportBatch, with pageId sent as a string. Exceptions are caught and printed.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportBatchTask implements Runnable{
        final int pageId;
        final String[] items;
        ReportBatchTask(int pageId, String[] items){
        this.pageId = pageId;
        this.items = items;
            }
    @Override
         public void run() {
            try {
            RecommendApi.reportBatch(null, String.valueOf(pageId), items);
            } catch (Exception e) {
            e.printStackTrace();
                }
            }
      }
