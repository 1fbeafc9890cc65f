/*
 * Holds a birth date as epoch milliseconds and derives a whole-year age from it, with
 * Long.MIN_VALUE marking that no birthday is set. Constructors accept a Calendar, year/month/day
 * fields or raw millis. getAge overwrites the instance's calendar on every call while it splits
 * both the current time and the stored millis into fields.
 */
package common;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class Birthday {
    public static final long UNSET_BIRTHDAY = Long.MIN_VALUE;
    public static final int MIN_AGE = HealthRangeHelper.getMinAge();
    /**
     * The shared instance starts unset, so hasBirthday() stays false until setBirthdayMillis is
     * called on it.
     */
    public static Birthday instance = new Birthday();

    public Calendar calendar;
    public long birthdayMillis;

    public Birthday() {
        this.calendar = Calendar.getInstance();
        this.birthdayMillis = Long.MIN_VALUE;
    }

    /**
     * Only the passed Calendar's millis are kept, so later changes to that Calendar don't move
     * this birthday.
     */
    public Birthday(@NonNull Calendar calendar) {
        this.calendar = Calendar.getInstance();
        Objects.requireNonNull(calendar);
        birthdayMillis = calendar.getTimeInMillis();
    }

    /**
     * Month is zero-based (0–11) as in Calendar, while the error message prints it one-based. Day
     * is checked only against 1–31, whatever the month. The hour and minute keep the current time
     * of day, because only the date fields are set.
     */
    public Birthday(int year, int month, int day) {
        this.calendar = Calendar.getInstance();
        if (year < 0 || month < 0 || month > 11 || day < 1 || day > 31) {
            String message = String.format(Locale.US, "Invalid birthday %d/%d/%d", year, month+1, day);
            throw new IllegalArgumentException(message);
        }
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        birthdayMillis = calendar.getTimeInMillis();
    }

    public Birthday(long millis) {
        this.calendar = Calendar.getInstance();
        birthdayMillis = millis;
    }

    public static Birthday getInstance() {
        return instance;
    }

    /**
     * A birthday in the future gives 0. Otherwise the year difference is reduced by one when this
     * year's month and day haven't been reached yet. For a birth on month 5, day 15, a check 24
     * years later on month 5, day 14 gives 23, and a check on day 15 gives 24.
     */
    public int getAge() {
        if (System.currentTimeMillis() < this.birthdayMillis)
            return 0;
        calendar.setTime(new Date());
        int year_now = calendar.get(Calendar.YEAR);
        int month_now = calendar.get(Calendar.MONTH);
        int day_now = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(new Date(this.birthdayMillis));
        int year_birth = calendar.get(Calendar.YEAR);
        int month_birth = calendar.get(Calendar.MONTH);
        int day_birth = calendar.get(Calendar.DAY_OF_MONTH);
        int age = year_now - year_birth;
        if (month_now > month_birth || month_now == month_birth && day_now >= day_birth)
            return age;
        return age - 1;
    }

    public long getBirthdayMillis() {
        return this.birthdayMillis;
    }

    public boolean hasBirthday() {
        return this.birthdayMillis != Long.MIN_VALUE;
    }

    public void setBirthdayMillis(long millis) {
        this.birthdayMillis = millis;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + "{birthday=" + this.birthdayMillis + "}";
    }
}
