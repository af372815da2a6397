package app.settings;

import app.dialogs.ConfigValueProvider;
import app.dialogs.DeviceInfoProvider;
import app.util.Lazy;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public final class DateFormats {
    public static final Lazy<SimpleDateFormat> dateFormat = new Lazy<>(new DeviceInfoProvider(18));
    @SuppressLint({"SimpleDateFormat"})
    public static final Lazy<SimpleDateFormat> shortDateFormat = new Lazy<>(new ConfigValueProvider(19));
}
