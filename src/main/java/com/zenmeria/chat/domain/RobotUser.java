package com.zenmeria.chat.domain;

/**
 * An IM user that is a robot: a chat with one tags each message it sends as a robot message.
 */
public class RobotUser {
}
