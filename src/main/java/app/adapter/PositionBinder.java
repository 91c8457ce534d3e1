package app.adapter;

public interface PositionBinder {

    /**
     * Called with the adapter position while binding, before the data is bound.
     */
    void bindPosition(int position);

}
