package com.netease.nim.uikit.session.module;

/**
 * 远程消息
 */
public class MessageFromRemote {

}
