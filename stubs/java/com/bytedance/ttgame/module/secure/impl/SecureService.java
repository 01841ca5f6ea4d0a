package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.module.secure.api.ISecureService;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the security SDK, which can't be had here: it signs nothing, and builds the
 * headers of each call from the time and a fresh nonce.
 */
public class SecureService implements ISecureService {
    @Override
    public String getSecureHeaders() {
        try {
            return new JSONObject()
                    .put("x-timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("x-nonce", UUID.randomUUID().toString())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
