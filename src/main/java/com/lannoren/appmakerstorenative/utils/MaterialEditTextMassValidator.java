package com.lannoren.appmakerstorenative.utils;

import android.util.Patterns;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks several fields at once. The rules are kept here, not on the fields, so a new validator
 * starts with none.
 */
public class MaterialEditTextMassValidator {

    private final Map<MaterialEditText, List<METValidator>> mRules = new LinkedHashMap<>();

    public void add(MaterialEditText editText, METValidator validator) {
        List<METValidator> rules = mRules.get(editText);
        if (rules == null) {
            rules = new ArrayList<>();
            mRules.put(editText, rules);
        }
        rules.add(validator);
    }

    /**
     * Checks every field, so all errors show: a field shows the message of its first failing rule,
     * and a field that passes has its error cleared. True when all pass.
     */
    public boolean validate() {
        boolean valid = true;
        for (Map.Entry<MaterialEditText, List<METValidator>> entry : mRules.entrySet()) {
            MaterialEditText editText = entry.getKey();
            boolean fieldValid = true;
            for (METValidator rule : entry.getValue()) {
                if (!editText.validateWith(rule)) {
                    fieldValid = false;
                    break;
                }
            }
            if (fieldValid) {
                editText.setError(null);
            }
            valid &= fieldValid;
        }
        return valid;
    }

    public static class EmptyValidator extends METValidator {

        public EmptyValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            return text.toString().trim().length() > 0;
        }
    }

    /**
     * An empty field passes; pair it with EmptyValidator where the field is required.
     */
    public static class EmailValidator extends METValidator {

        public EmailValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            return isEmpty || Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
        }
    }

    public static class LengthValidator extends METValidator {

        private final int mMinLength;

        public LengthValidator(String errorMessage, int minLength) {
            super(errorMessage);
            mMinLength = minLength;
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            return text.length() >= mMinLength;
        }
    }
}
