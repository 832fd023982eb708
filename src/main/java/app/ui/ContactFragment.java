/*
 * Shows a contact form and, when the send button is pressed, turns its fields into an e-mail
 * intent. onCreateView inflates the layout into the view field, which the click listener later
 * searches for the name, text and subject widgets. Sending requires a non-empty name and text, and
 * it appends a token read from the Preferences file to the body. The ACTION_SEND intent starts
 * only when C is non-null, and each onCreateView also passes a SELECT_CONTENT event bundle to the
 * analytics instance.
 */
package app.ui;

import app.util.TextFormatter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import app.ixneria.es.catecismo.R;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fragment with a contact form whose text is sent by e-mail.
 */
public class ContactFragment extends Fragment {

    /**
     * Set in onCreateView and read by the click listener, so the listener looks up widgets in
     * whichever view was inflated last.
     */
    public View view;
    public SharedPreferences preferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact, container, false);

        Button send = view.findViewById(R.id.contact_send);
        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                EditText nameField = view.findViewById(R.id.contact_name);
                String name = nameField.getText().toString();

                EditText textField = view.findViewById(R.id.contact_text);
                String text = textField.getText().toString();

                // Get the custom spinner from the layout.
                Spinner spinnerSubject = view.findViewById(R.id.contact_subject);
                String subjectSelected = spinnerSubject.getSelectedItem().toString();

                // The name is checked before the text, so when both are empty only the name toast
                // appears and focus moves to the name field; nothing is sent until both checks
                // pass.
                if (nameField.getText().toString().equals("")) {
                    Toast.makeText(l(), "Campo SEU NOME está vázio", Toast.LENGTH_LONG).show();
                    nameField.requestFocus();

                } else if (textField.getText().toString().equals("")) {
                    Toast.makeText(l(), "Campo TEXTO está vázio", Toast.LENGTH_LONG).show();
                    textField.requestFocus();

                } else {

                    String subjectText = String.format(subjectSelected);

                    // The subject is the prefix resource, two tabs, then the spinner label, and
                    // this one string fills both EXTRA_SUBJECT and the last format argument of the
                    // body.
                    String subject = l().getResources().getString(R.string.contact_subject_prefix) + "\t\t" + subjectText;

                    String emailBodyText = getResources().getString(R.string.email_body_format);

                    preferences = l().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    // A missing key yields the fallback text "token", which then appears in the
                    // body's Certificado line.
                    String token_certificado = preferences.getString("token","token");

                    String mailBodyTextAux = TextFormatter.combine(text,
                                                    "\n\nCertificado : " + token_certificado);

                    String recipient = "contact@mail.example";

                    String emailList[] = {recipient};

                    // The format resource receives name twice, then the combined text, then the
                    // subject, in that order; a resource with more than four placeholders would
                    // throw MissingFormatArgumentException.
                    String mailBodyText = String.format(emailBodyText, name, name, mailBodyTextAux, subject);

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL expects a String array of recipients, which is why the single
                    // address is wrapped in emailList.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, emailList);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, mailBodyText);

                    FragmentHostCallback<?> host = C;
                    // The check comes before starting the activity, so with C null the click
                    // throws IllegalStateException naming this fragment and sends nothing.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + ContactFragment.this + " not attached to Activity");
                    }
                    B.a_2.startActivity(host.c, emailIntent, null);

                }
            }
        });

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(l());

        // This bundle is built on every onCreateView call, with ITEM_ID from the prefix resource
        // and ITEM_NAME made of the package name, a dot and the class name from l().
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.contact_subject_prefix));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, l().getPackageName() + "." + l().getLocalClassName());
        mFirebaseAnalytics.a.zza(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return view;
    }

}
