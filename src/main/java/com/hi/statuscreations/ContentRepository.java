/*
 * Exposes one API call: load asks ApiFactory for a client and returns its registerDevice Call
 * unsent, for the caller to execute or enqueue.
 */
package com.hi.statuscreations;

import retrofit2.Call;

import unnamed.ApiFactory;
import unnamed.LoadRequest;
import unnamed.RequestResult;

/**
 * Sends this device's push id to the server.
 */
public class ContentRepository {

    public static Call<RequestResult> load(LoadRequest request) {
        return ApiFactory.create().registerDevice(request);
    }
}
