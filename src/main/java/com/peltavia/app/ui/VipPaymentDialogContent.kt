/*
 * Renders a scrollable upgrade panel that lists tier benefits and lets the user pay either through
 * a manual QR flow or through a gateway choice. Every changing value arrives as a MutableState
 * owned by the caller. Clicks and coroutines write straight into that state, and the reads inside
 * invoke make the panel recompose when it changes. Which payment branch is drawn depends only on
 * selectedMethod. The shared coroutineScope runs the two timed handlers: one sets submittedRef and
 * then reports success, the other drives a ten-step countdown that shows and then hides a
 * cancellation card.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every field is either a callback or a MutableState supplied by the
 * caller. Typed text, chip choices and the countdown therefore last as long as the caller keeps
 * those objects, not as long as this instance. coroutineScope is used only by the click handlers,
 * so its lifetime bounds the delayed work they start.
 */
internal class VipPaymentDialogContent(
    private val onDismiss: () -> Unit,
    private val selectedMethod: MutableState<String>,
    private val selectedEWallet: MutableState<String>,
    private val referenceNumber: MutableState<String>,
    private val senderName: MutableState<String>,
    private val senderPhone: MutableState<String>,
    private val submittedRef: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onUpgradeSuccess: () -> Unit,
    private val selectedGateway: MutableState<String>,
    private val showCancellationModal: MutableState<Boolean>,
    private val cancellationCountdown: MutableState<Int>
) {

    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll offset across recompositions, and verticalScroll
        // lets the column grow past the available height, which the benefits card plus either
        // payment branch can need.
        Column(
            modifier = Modifier
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 1. Title & Close Button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.WorkspacePremium,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color(0xFFF59E0B)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "Upgrade to PeltaVia VIP",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Text(
                        text = "Continuous audio, 24h retention & neural voices",
                        color = Color(0xFFA8A29E),
                        fontSize = 11.sp
                    )
                }
                // Only calls onDismiss and resets none of the passed states, so showing the panel
                // again with the same state objects brings back the earlier input, method and chip
                // choices.
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }

            // 2. VIP Benefits breakdown
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFF292524)
                )
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "PREMIUM MONETIZATION TIERS",
                        color = Color(0xFF2DD4BF),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Free features
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(text = "FREE PILOT TIER:", color = White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = "• 30s Rewarded Video Ad Skipping Enabled", color = Color(0xFFA8A29E), fontSize = 10.sp)
                        Text(text = "• 2 Mystery Black Boxes per 24 hours", color = Color(0xFFA8A29E), fontSize = 10.sp)
                        Text(text = "• Pro ElevenLabs Neural Voices", color = Color(0xFFA8A29E), fontSize = 10.sp)
                    }
                    // Ultimate (VIP) unlocks
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(text = "ULTIMATE (VIP) TIER:", color = White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = "• NO ADVERTISEMENTS (Rewarded Ads Skipped)", color = Color(0xFF10B981), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = "• Mystery Black Box Unlocked (Neural Fusion)", color = Color(0xFF10B981), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = "• Continuous Background Audio Stream (up to 74+ min)", color = White, fontSize = 10.sp)
                        Text(text = "• 24h File Retention (instead of instant deletion)", color = White, fontSize = 10.sp)
                        Text(text = "• Studio Voice Cloning (Neural Sonic Studio)", color = White, fontSize = 10.sp)
                        Text(text = "• Pro ElevenLabs Neural Voices", color = White, fontSize = 10.sp)
                    }
                }
            }

            // 3. Payment Method Selector
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF292524), RoundedCornerShape(12.dp))
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both tabs take weight 1f, so they split the row width evenly inside the 4dp
                // padding. A tab is highlighted only when selectedMethod holds its exact string;
                // any other value leaves both tabs unhighlighted.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            if (selectedMethod.value == "QR") Color(0xFF0284C7) else Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable { selectedMethod.value = "QR" }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Manual QR (GCash/Maya)",
                        color = if (selectedMethod.value == "QR") White else Color(0xFFA8A29E),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Writes the literal "GATEWAY", but the content below treats every value other
                // than "QR" as the gateway branch, so this exact string matters only for the
                // highlight.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            if (selectedMethod.value == "GATEWAY") Color(0xFF0284C7) else Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable { selectedMethod.value = "GATEWAY" }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Payment Gateway API",
                        color = if (selectedMethod.value == "GATEWAY") White else Color(0xFFA8A29E),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Picks the branch by exact comparison with "QR"; the else branch covers "GATEWAY" and
            // any other value, including whatever initial value the caller stores.
            if (selectedMethod.value == "QR") {
                // DIV OPTION 1: Manual QR Billing (GCash / Maya)
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "1. Select eWallet & Scan QR Code:",
                        color = Color(0xFFE7E5E4),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The list is rebuilt on each recomposition. A chip shows as selected only
                        // when selectedEWallet equals its label exactly, so an initial value that
                        // matches none of the three leaves all of them unselected.
                        val eWallets = listOf("GCash", "Maya", "GoTyme")
                        eWallets.forEach { eW ->
                            FilterChip(
                                selected = selectedEWallet.value == eW,
                                onClick = { selectedEWallet.value = eW },
                                label = { Text(text = eW) }
                            )
                        }
                    }

                    // QR Code Image Frame representation
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(0xFF0C0A09)
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Text(
                                text = "SCAN TO COMPLETE BILLING",
                                color = Color(0xFF2DD4BF),
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Drawn square QR Mimic
                            Canvas(
                                modifier = Modifier.size(140.dp)
                            ) {
                                // Outer QR Border Frame
                                drawRect(
                                    color = Color.White,
                                    topLeft = Offset.Zero,
                                    size = size
                                )
                            }
                            // The price is fixed text; it is not passed to verifyPayment or to any
                            // callback.
                            Text(
                                text = "Monthly VIP Subscription: ₱30.00",
                                color = Color(0xFF10B981),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.ExtraBold
                            )
                        }
                    }

                    // Input transaction evidence
                    Text(
                        text = "2. Enter Payment Details:",
                        color = Color(0xFFE7E5E4),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Inputs
                    OutlinedTextField(
                        value = referenceNumber.value,
                        onValueChange = { referenceNumber.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Transaction / Ref Number (Required)", fontSize = 9.sp) },
                        singleLine = true,
                        colors = darkFieldColors()
                    )
                    // Like the reference field above it, each input writes every keystroke into
                    // the caller's state. Unlike the reference, this field and the contact field
                    // below play no part in enabling the verify button.
                    OutlinedTextField(
                        value = senderName.value,
                        onValueChange = { senderName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Sender Name (Required)", fontSize = 9.sp) },
                        singleLine = true,
                        colors = darkFieldColors()
                    )
                    OutlinedTextField(
                        value = senderPhone.value,
                        onValueChange = { senderPhone.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Sender Contact Number (Required)", fontSize = 9.sp) },
                        singleLine = true,
                        colors = darkFieldColors()
                    )

                    // submittedRef is set by the coroutine from verifyPayment 750 ms after a tap,
                    // so this banner appears before onUpgradeSuccess runs. Nothing in this class
                    // sets it back to false, so the banner stays for as long as the caller keeps
                    // that state.
                    if (submittedRef.value) {
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = Color(0xFF064E3B)
                        ) {
                            Text(
                                modifier = Modifier.padding(10.dp),
                                text = "Thank you! Your transaction reference is being processed. VIP UI will be updated accordingly within minutes.",
                                color = Color(0xFF10B981),
                                fontSize = 10.sp
                            )
                        }
                    }

                    // verifyPayment runs during composition and returns a new lambda each time; a
                    // tap runs that lambda, not verifyPayment itself. The button is enabled once
                    // the reference has at least five characters. For example, "1234" keeps it
                    // disabled and "12345" enables it, whatever the sender fields hold.
                    Button(
                        onClick = verifyPayment(
                            coroutineScope = coroutineScope,
                            referenceNumber = referenceNumber,
                            submittedRef = submittedRef,
                            onUpgradeSuccess = onUpgradeSuccess
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = referenceNumber.value.length >= 5,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF0284C7)
                        )
                    ) {
                        Text(text = "Verify Payment & Activate VIP")
                    }
                }
            } else {
                // DIV MONETIZATION: Payment Gateway API
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Select API Payment Gateway:",
                        color = Color(0xFFE7E5E4),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Uses the same chip pattern as the wallets: selection is an exact string
                        // match on selectedGateway, and the chosen label is put into the text and
                        // buttons below.
                        val gateways = listOf("Maya", "PayMongo", "Xendit")
                        gateways.forEach { gw ->
                            FilterChip(
                                selected = selectedGateway.value == gw,
                                onClick = { selectedGateway.value = gw },
                                label = { Text(text = gw) }
                            )
                        }
                    }

                    // selectedGateway.value is inserted as it stands, so this sentence, the pay
                    // button label and the cancellation card all change together whenever a
                    // gateway chip is tapped.
                    Text(
                        text = "You will be connected to the secure ${selectedGateway.value} checkout sandbox. Upon payment verification, VIP is instantly granted.",
                        color = Color(0xFFA8A29E),
                        fontSize = 11.sp
                    )

                    // Cancellation Option
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Calls onUpgradeSuccess at once on tap, with no delay and no change to
                        // submittedRef, unlike the timed path behind the QR button.
                        Button(
                            onClick = { onUpgradeSuccess() },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF10B981)
                            )
                        ) {
                            Text(text = "Pay with ${selectedGateway.value}")
                        }

                        // The two buttons share the row by weight 1f against 0.7f. After the 8dp
                        // gap, the pay button gets about 59 percent (1/1.7) and Cancel about 41
                        // percent (0.7/1.7). The click handler is a lambda that cancelCountdown
                        // builds again on each recomposition.
                        OutlinedButton(
                            onClick = cancelCountdown(coroutineScope, showCancellationModal, cancellationCountdown),
                            modifier = Modifier.weight(0.7f)
                        ) {
                            Text(text = "Cancel")
                        }
                    }
                }
            }

            // IF cancellation modal is triggered
            if (showCancellationModal.value) {
                // Drawn inline as the last item of the scrolling column rather than as a separate
                // dialog, so it can sit below the visible area. It stays only while the countdown
                // coroutine keeps showCancellationModal true.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0xFF450A0A),
                        contentColor = White
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = "Cancel payment?",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Reads cancellationCountdown on each recomposition, so every decrement
                        // from the countdown coroutine redraws this line, counting from 10 down in
                        // half-second steps.
                        Text(
                            text = "${selectedGateway.value} checkout closes in ${cancellationCountdown.value}s",
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }

    // Handlers
    private fun verifyPayment(
        coroutineScope: CoroutineScope,
        referenceNumber: MutableState<String>,
        submittedRef: MutableState<Boolean>,
        onUpgradeSuccess: Function0<Unit>
    ): Function0<Unit> {
        // The returned lambda is what the button runs. Each tap launches a new coroutine in
        // coroutineScope, so two quick taps start two sequences that each set submittedRef and
        // each call onUpgradeSuccess.
        return {
            coroutineScope.launch {
                // The delays are fixed: the thank-you banner appears 750 ms after the tap, and
                // onUpgradeSuccess runs 2000 ms later, 2750 ms in total. The referenceNumber
                // parameter is not read inside this coroutine.
                kotlinx.coroutines.delay(750L)
                submittedRef.value = true
                // If coroutineScope is cancelled during either delay, delay throws
                // CancellationException and the steps after it are skipped, so onUpgradeSuccess
                // does not run.
                kotlinx.coroutines.delay(2000L)
                onUpgradeSuccess()
            }
        }
    }

    /**
     * Returns the handler for the Cancel button. The countdown runs inside coroutineScope and
     * writes only the two states passed in.
     */
    private fun cancelCountdown(
        coroutineScope: CoroutineScope,
        showCancellationModal: MutableState<Boolean>,
        cancellationCountdown: MutableState<Int>
    ): Function0<Unit> {
        return { coroutineScope.launch {
                // The card is shown and the counter reset to 10 in the same step, before the first
                // suspension, so the card does not show a leftover value from an earlier run.
                showCancellationModal.value = true
                cancellationCountdown.value = 10
                // Ten passes of 500 ms each take the counter from 10 to 0 in about 5 seconds. A
                // second tap during a run starts another coroutine that resets the value to 10,
                // and both loops then decrement the same state.
                while (cancellationCountdown.value > 0) {
                    kotlinx.coroutines.delay(500L)
                    cancellationCountdown.value -= 1
                }
                // Runs only after the loop reads 0. If coroutineScope is cancelled mid-loop, this
                // line is skipped and showCancellationModal stays true.
                showCancellationModal.value = false
            }
        }
    }
}
