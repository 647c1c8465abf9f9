package unnamed;


import kotlin.Function;
/**
 * A one-argument function whose input and result are both untyped.
 */
public interface UnaryFunction extends Function {

    Object invoke(Object obj);
}
