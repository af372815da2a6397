package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class MonthDayFormatTest {
    @Test
    public void formatsMonthAndDayWithOneFormatPerThread() throws Exception {
        Locale.setDefault(Locale.US);
        MonthDayFormat format = new MonthDayFormat();
        SimpleDateFormat mine = (SimpleDateFormat) format.get();
        assertEquals("Mar 07", mine.format(new GregorianCalendar(2026, 2, 7).getTime()));

        AtomicReference<Object> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(format.get()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());
    }
}
