// Stand-in for the game engine's expression value: a number or a text.
package Expressions;

public class CValue {
    private final Object value;

    public CValue(int value) {
        this.value = value;
    }

    public CValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
