package com.elnora.ydh.agents.data.bean.base;

/**
 * A server's answer, as HttpClient hands it to DownloadCallback.onResponse.
 */
public class MResponse {
}
