/*
 * Shows a dialog for changing the signed-in user's password and sends the change to the server. A
 * click on Change first runs the field rules, then checks that the new password and its
 * confirmation are equal, then builds a JSON body. An AsyncTask sends that body with an HTTP PUT.
 * The task gets the user token as its first argument and the body as its second, and it keeps the
 * parsed reply in a field. onPostExecute then uses the status code and that reply to pick a
 * message and to decide whether the dialog closes.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginChangePassword extends DialogFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The app theme hides dialog titles; this style shows the title set below.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_login_change_password, container, false);
        getDialog().setTitle(getString(R.string.change_password));

        // The token is read once, when the view is built. A later click sends this value even if
        // DataStore's token has changed since then.
        final String token =  DataStore.LoginUser.getToken();

        final MaterialEditText editTextCurrentPassword = (MaterialEditText) rootView.findViewById(R.id.edit_text_current_password);
        final MaterialEditText editTextNewPassword = (MaterialEditText) rootView.findViewById(R.id.edit_text_new_password);
        final MaterialEditText editTextConfirmNewPassword = (MaterialEditText) rootView.findViewById(R.id.edit_text_confirm_new_password);

        final MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        // The rule built with 6 applies only to the new password and its confirmation. The current
        // password only has to be non-empty.
        MaterialEditTextMassValidator.LengthValidator lengthValidator = new MaterialEditTextMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, 6), 6);

        validator.add(editTextCurrentPassword, emptyValidator);

        validator.add(editTextNewPassword, emptyValidator);
        validator.add(editTextNewPassword, lengthValidator);

        validator.add(editTextConfirmNewPassword, emptyValidator);
        validator.add(editTextConfirmNewPassword, lengthValidator);

        rootView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getDialog().dismiss();
            }
        });
        rootView.findViewById(R.id.button_change).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The equality check runs only after every rule has passed, so a mismatch error
                // never sits on a field that is empty or too short.
                if (validator.validate())
                {
                    if (editTextNewPassword.getText().toString().equals(editTextConfirmNewPassword.getText().toString()))
                    {
                        // JSONObject.quote adds the quotes and escapes the value, so a password
                        // containing " or \ still gives valid JSON. Example: current abc and new
                        // secret1 give {"password" : {"current": "abc", "new": "secret1"}}.
                        String json =
                                "{" +
                                        "\"password\" : {" +
                                            "\"current\": " + JSONObject.quote(editTextCurrentPassword.getText().toString()) + "," +
                                            " \"new\": " +  JSONObject.quote(editTextNewPassword.getText().toString()) +
                                        "}" +
                                "}";

                        LoginChangePasswordAsyncTask loginChangePasswordAsyncTask = new LoginChangePasswordAsyncTask();
                        // The order of the arguments matters: doInBackground reads strings[0] as
                        // the token and strings[1] as the body.
                        loginChangePasswordAsyncTask.execute(token, json);
                    }
                    else
                    {
                        // Both fields get the same error, because either one may hold the typo.
                        editTextNewPassword.setError(getString(R.string.passwords_do_not_match));
                        editTextConfirmNewPassword.setError(getString(R.string.passwords_do_not_match));
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Returns the HTTP status code, or -1 when the request fails.
     */
    public class LoginChangePasswordAsyncTask extends AsyncTask<String, Void, Integer>
    {
        /**
         * The raw reply body. It is used only to build jsonObject.
         */
        private String answer;
        /**
         * ERROR and MESSAGE are the keys read from an error reply shaped {"error": {"message":
         * ...}}. TOKEN is the name used inside the Authorization header.
         */
        public static final String ERROR = "error";
        public static final String MESSAGE = "message";
        public static final String TOKEN = "token";

        /**
         * Set only when the reply body parses as JSON; onPostExecute reads it again for 401 and
         * 404 when it is set.
         */
        private JSONObject jsonObject;

        public static final int CODE_RESPONSE_NOT_FOUND = 404;
        public static final int CODE_RESPONSE_UNAUTHORIZED = 401;
        public static final int CODE_RESPONSE_FORBIDDEN = 403;
        public static final int CODE_RESPONSE_SUCCESS = 200;

        @Override
        protected Integer doInBackground(String... strings)
        {
            // Stays -1 if the request fails, which onPostExecute reports as a failure.
            int statusCode = -1;
            try
            {
                // With api_version "1", the URL becomes api_url + "/native/api/v1/apps/" + api_key
                // + "/end_users/me/change_password.json".
                String apiVersion = "v" + getActivity().getString(R.string.api_version);
                String apiKey = getActivity().getString(R.string.api_key);
                String urlStr = getActivity().getString(R.string.api_url) + "/native/api/"
                        + apiVersion
                        + "/apps/"
                        + apiKey
                        + "/end_users/me/change_password.json";

                HttpPut httpPut = new HttpPut(urlStr);

                httpPut.setHeader("Accept", "application/json");
                httpPut.setHeader("Content-type", "application/json");
                // A token abc gives the header value "Token token=abc".
                httpPut.setHeader("Authorization", "Token" + " " + TOKEN + "=" + strings[0]);

                StringEntity stringEntity = new StringEntity(strings[1]);
                httpPut.setEntity(stringEntity);

                // Each task builds its own client; none is shared between requests.
                DefaultHttpClient httpClient = new DefaultHttpClient();
                final HttpResponse response = httpClient.execute(httpPut);
                // The status is read before the body is parsed, so a reply that is not JSON (an
                // empty 200, say) keeps the status the server answered.
                statusCode = response.getStatusLine().getStatusCode();
                // If this body is not JSON, jsonObject stays null but statusCode keeps the
                // server's code, so a 401 or 404 with such a body falls through to the generic
                // message.
                answer = EntityUtils.toString(response.getEntity());
                jsonObject = new JSONObject(answer);
            }
            catch (IOException | JSONException e)
            {
                // Failures are only printed. The method still returns the status, which is -1 if
                // no response arrived.
                e.printStackTrace();
            }
            return statusCode;
        }

        @Override
        protected void onPostExecute(Integer statusCode)
        {
            super.onPostExecute(statusCode);
            // The dialog may have been closed while the request ran; there is nothing to tell.
            if (!isAdded())
            {
                return;
            }
            try
            {
                // 200 closes the dialog. 401 and 404 show the server's message, 403 a wrong
                // password; any other answer, or none, asks to try again with the dialog open.
                if (CODE_RESPONSE_SUCCESS == statusCode)
                {
                    Toaster.showShort(getActivity(), getString(R.string.the_password_is_changed));
                    // Only a 200 closes the dialog. Every other outcome leaves it open with the
                    // fields as typed.
                    getDialog().dismiss();
                }
                else if ((CODE_RESPONSE_UNAUTHORIZED == statusCode || CODE_RESPONSE_NOT_FOUND == statusCode) && jsonObject != null)
                {
                    // The field is replaced by its nested error object. If the reply has no error
                    // or message key, a JSONException is thrown and caught below, and no message
                    // is shown.
                    jsonObject = jsonObject.getJSONObject(ERROR);
                    String error = jsonObject.getString(MESSAGE);
                    Toaster.showError(getActivity(), error);
                }
                else if (CODE_RESPONSE_FORBIDDEN == statusCode)
                {
                    Toaster.showError(getActivity(), getString(R.string.authentication_password_invalid));
                }
                else
                {
                    // This branch covers -1, codes such as 500, and a 401 or 404 whose body did
                    // not parse.
                    Toaster.showError(getActivity(), getString(R.string.please_fix_errors_and_try_again));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
