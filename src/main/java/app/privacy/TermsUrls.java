/*
 * Builds the user agreement, privacy policy and rights page URLs from a shared product segment and
 * the manifest CHANNEL value. initProductSegment may replace the default segment, so it should run
 * before any URL is built. Each getter picks the hw-prefixed page only when the channel equals
 * huawei exactly.
 */
package app.privacy;

import android.app.Application;
import android.content.Context;

public class TermsUrls {


    /**
     * Mutable shared state that all three getters read.
     */
    public static String productSegment = "yuedong";

    public static void initProductSegment(Application app) {
        String packageName = app.getPackageName();
        // Falls back to the second part of the package name
        if (!packageName.contains(productSegment) || productSegment.isEmpty()) {
            try {
                // For example, package com.example.app gives the segment example. A package name
                // with no dot throws here; the exception is caught and logged, and the current
                // segment is kept.
                productSegment = packageName.split("\\.")[1];
                LoggerHolder.instance.log("changeContent", productSegment);
            } catch (Exception e) {
                LoggerHolder.instance.log("ecccc", e.toString());
            }
        }
    }


    public static String getUserUrl(Context context) {
        // When the meta-data cannot be read, the channel is an empty string and the non-huawei
        // page is used.
        String channel = MetaDataHolder.instance.getMetaData(context, "CHANNEL");

        return channel.equals("huawei")
                ? "https://share.terms.example/product/terms/"+productSegment+"/hwuser.html"
                : "https://share.terms.example/product/terms/"+productSegment+"/user.html";
    }

    public static String getPrivacyUrl(Context context) {
        String channel = MetaDataHolder.instance.getMetaData(context, "CHANNEL");

        return channel.equals("huawei")
                ? "https://share.terms.example/product/terms/"+productSegment+"/hwprivacypolicy.html"
                : "https://share.terms.example/product/terms/"+productSegment+"/privacypolicy.html";
    }

    public static String getRightsUrl(Context context) {
        String channel = MetaDataHolder.instance.getMetaData(context, "CHANNEL");
        return channel.equals("huawei")
                ? "https://share.terms.example/product/terms/"+productSegment+"/hwrights.html"
                : "https://share.terms.example/product/terms/"+productSegment+"/rights.html";
    }

}
