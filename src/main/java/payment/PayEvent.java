package payment;

/**
 * Posted on EventBus when WeChat reports a finished payment.
 */
public class PayEvent {
}
