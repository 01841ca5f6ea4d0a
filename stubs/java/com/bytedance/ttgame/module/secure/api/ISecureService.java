package com.bytedance.ttgame.module.secure.api;

/**
 * Stand-in for the security SDK's service interface; that SDK is not part of this program and
 * can't be had here.
 */
public interface ISecureService {
    /** The security headers for a request, as a JSON object string. */
    String getSecureHeaders();
}
