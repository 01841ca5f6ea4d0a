/*
 * Mutable holder of the game's start-up settings; SdkCoreData keeps the same object, so later
 * field changes show up in later reads.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * The config that the game starts the SDK with.
 */
public class SdkConfig {
    public String appId;
    public String channel;
    public String channel_data;
    public String channelOp;

    public String getChannelOp() {
        return channelOp;
    }
}
