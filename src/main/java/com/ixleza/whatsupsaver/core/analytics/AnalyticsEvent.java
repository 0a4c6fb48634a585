/*
 * Immutable event value for AppUtils.sendEvent, which logs category as the event name and action
 * and label as its parameters.
 */
package com.ixleza.whatsupsaver.core.analytics;

/**
 * An analytics event: the page or feature, what was done there, and a label.
 */
public class AnalyticsEvent {
    public final String category;
    public final String action;
    public final String label;

    public AnalyticsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }
}
