/*
 * Runnable that sends five strings to RecommendApi.reportUserInfo in field order.
 * StatsDispatcher.reportFive builds it with its own arguments rotated, so its name parameter lands
 * in the key field, which is the third argument.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportFiveTask implements Runnable {
    final String name;
    final String category;
    final String key;
    final String label;
    final String value;

    ReportFiveTask(String name, String category, String key,
                   String label, String value) {
        this.name = name;
        this.category = category;
        this.key = key;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportUserInfo(null, name, category, key, label,
                    value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
