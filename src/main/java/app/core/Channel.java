/*
 * Empty type; ChannelFactory creates a fresh one on each get.
 */
package app.core;

public final class Channel {
}
