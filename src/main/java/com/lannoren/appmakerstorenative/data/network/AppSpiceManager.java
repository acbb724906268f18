package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Spice manager that can also report a failed request as an HTTP status and the server's error
 * body.
 */
public class AppSpiceManager extends SpiceManager {

    public AppSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
    }

    /**
     * Runs the request and reports to the listener: the result, no network (no connection, or the
     * server could not be reached), or the HTTP status with the parsed error body. The error
     * response and its error are never null; when the body holds none, the message is the HTTP
     * reason or the failure's own message, and the status is -1 when there was no response.
     */
    public <T> void execute(SpiceRequest<T> request, final ErrorRequestListener<T> listener) {
        execute(request, new RequestListener<T>() {
            @Override
            public void onRequestSuccess(T result) {
                listener.onRequestSuccess(result);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                if (spiceException instanceof NoNetworkException) {
                    listener.onNoNetwork();
                    return;
                }
                int status = -1;
                ErrorResponse errorResponse = null;
                String message = spiceException.getMessage();
                if (spiceException.getCause() instanceof RetrofitError) {
                    RetrofitError error = (RetrofitError) spiceException.getCause();
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {
                        listener.onNoNetwork();
                        return;
                    }
                    message = error.getMessage();
                    Response response = error.getResponse();
                    if (response != null) {
                        status = response.getStatus();
                        message = response.getReason();
                        try {
                            errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        } catch (RuntimeException notAnErrorBody) {
                            // A body that is not an error object leaves the fallback below.
                        }
                    }
                }
                if (errorResponse == null) {
                    errorResponse = new ErrorResponse();
                }
                if (errorResponse.error == null) {
                    errorResponse.error = new ErrorResponse.ErrorData();
                    errorResponse.error.message = message;
                }
                listener.onRequestFailure(status, errorResponse);
            }
        });
    }

    public interface ErrorRequestListener<T> {
        void onRequestSuccess(T result);

        void onRequestFailure(int statusCode, ErrorResponse errorResponse);

        void onNoNetwork();
    }
}
