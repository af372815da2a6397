/*
 * Holds two shared SimpleDateFormat holders, each backed by a numbered provider, which callers
 * read through getValue.
 */
package app.settings;

import app.dialogs.ConfigValueProvider;
import app.dialogs.DeviceInfoProvider;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public final class DateFormats {
    public static final N4.f_2<SimpleDateFormat> dateFormat = new N4.f_2<>(new DeviceInfoProvider(18));
    @SuppressLint({"SimpleDateFormat"})
    public static final N4.f_2<SimpleDateFormat> shortDateFormat = new N4.f_2<>(new ConfigValueProvider(19));
}
