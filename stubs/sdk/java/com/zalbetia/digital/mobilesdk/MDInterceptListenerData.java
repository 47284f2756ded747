// Stands in for the Zalbetia Digital survey SDK's intercept event data: the survey invited to.
package com.zalbetia.digital.mobilesdk;

public class MDInterceptListenerData {
    private final String surveyKey;

    MDInterceptListenerData(String surveyKey) { this.surveyKey = surveyKey; }

    public String getSurveyKey() { return surveyKey; }
}
