package api;

import com.google.android.gms.common.api.Status;

/** A failed Google API call the user can resolve through the status' pending intent. */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
