/*
 * Empty type; RequestFactory creates a fresh one on every get.
 */
package app.core;

public final class Request {
}
