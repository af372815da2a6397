package api;

import com.google.android.gms.common.api.Status;

/** A failed Google API call, with the status it failed with. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + (status.statusMessage != null ? ": " + status.statusMessage : ""));
        this.status = status;
    }
}
