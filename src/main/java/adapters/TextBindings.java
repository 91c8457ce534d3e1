package adapters;

/**
 * The text binding adapters under the name some binding classes use; all behaviour is
 * TextBindingAdapter's.
 */
public class TextBindings extends TextBindingAdapter {
}
