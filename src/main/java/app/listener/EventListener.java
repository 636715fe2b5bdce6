/*
 * One callback carrying an event type string and an untyped Object payload.
 */
package app.listener;

/**
 * Receives what EventDispatcher dispatches.
 */
public interface EventListener {
    void onEvent(String type, Object data);
}
