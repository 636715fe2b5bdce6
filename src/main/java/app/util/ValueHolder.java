/*
 * Holds one String fixed at construction and returns it from getValue.
 */
package app.util;

public class ValueHolder {

    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
