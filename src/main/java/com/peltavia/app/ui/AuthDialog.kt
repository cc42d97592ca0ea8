/*
 * Shows a modal dialog on a dark rounded surface with four single-line text fields, each backed by
 * its own remembered state. The close icon, a tap outside and back all call onDismiss. Continue
 * passes only the trimmed name and email to onSubmit. darkFieldColors is shared so the module's
 * dark dialogs colour their fields the same way.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * Sign in or create an account: name, email, phone and password. Submit hands the name and email
 * to [onSubmit]; no sign-in service is called.
 */
@Composable
fun AuthDialog(onDismiss: () -> Unit, onSubmit: (name: String, email: String) -> Unit) {
    // remember keeps typed text across recompositions only, so the fields start empty again each
    // time the dialog re-enters composition.
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Compose Dialog calls onDismissRequest on a tap outside or on back.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(20.dp), color = Color(0xFF1C1917)) {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // SpaceBetween keeps the title at the start and the close icon at the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Sign In / Create Account", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The close icon shares onDismiss with the other ways out, so every exit runs
                    // the same caller code.
                    IconButton(onClick = onDismiss, content = ComposableSingletonsAuthDialog.closeIcon)
                }
                // Each field writes every keystroke straight back into its state, and reads its
                // value from that state on the next recomposition.
                OutlinedTextField(name.value, { name.value = it }, label = ComposableSingletonsAuthDialog.fullNameLabel, singleLine = true, colors = darkFieldColors())
                OutlinedTextField(email.value, { email.value = it }, label = ComposableSingletonsAuthDialog.emailLabel, singleLine = true, colors = darkFieldColors())
                OutlinedTextField(phone.value, { phone.value = it }, label = ComposableSingletonsAuthDialog.phoneLabel, singleLine = true, colors = darkFieldColors())
                // PasswordVisualTransformation masks only what is drawn; password.value still
                // holds the typed characters.
                OutlinedTextField(
                    password.value,
                    { password.value = it },
                    label = ComposableSingletonsAuthDialog.passwordLabel,
                    singleLine = true,
                    colors = darkFieldColors(),
                    visualTransformation = PasswordVisualTransformation()
                )
                // Trimming removes only outer spaces, so " x " reaches onSubmit as "x". Empty
                // fields reach it as empty strings, because nothing is checked first.
                Button(onClick = { onSubmit(name.value.trim(), email.value.trim()) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Continue")
                }
            }
        }
    }
}

/** Text field colours on the dark dialogs: light text and labels, a white border when focused. */
@Composable
internal fun darkFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    focusedLabelColor = Color.White,
    unfocusedLabelColor = Color(0xFFA8A29E),
    focusedBorderColor = Color.White,
    unfocusedBorderColor = Color(0xFF78716C),
    cursorColor = Color.White
)
