package model;

/**
 * One page of the calendar list: a month (zero-based, as in java.util.Calendar) and its year.
 */
public class MonthElement {

    /**
     * 0 is January and 11 is December, as in Calendar.MONTH. The constructor takes the month
     * first.
     */
    private final int month;
    private final int year;

    public MonthElement(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
