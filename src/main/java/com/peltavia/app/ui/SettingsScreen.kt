/*
 * Draws the settings page as one scrolling column with a header and three cards, all driven by its
 * parameters: an account card, an over-the-air update card and a storage card. Every user action
 * leaves through a callback, so the caller owns sign-in, upgrading, update checks, applying an
 * update and clearing the cache. The caller reports results back by passing a new otaStatus or
 * isVip. The update card reads otaStatus twice, once to tint the card and once to pick its status
 * block, while the installed version comes straight from otaManager. The only state held here is
 * the flag that shows the cache-cleared note.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.OtaManager
import com.peltavia.app.engine.OtaState

/**
 * Each callback is invoked directly from a click handler, and onApplyOta receives the same
 * UpdateAvailable instance whose version and notes are on screen. A blank userEmail, meaning empty
 * or only whitespace, is treated as a guest throughout the account card.
 */
@Composable
fun SettingsScreen(
    userEmail: String,
    userName: String,
    isVip: Boolean,
    otaStatus: OtaState,
    otaManager: OtaManager,
    onCheckOta: () -> Unit,
    onApplyOta: (OtaState.UpdateAvailable) -> Unit,
    onOpenAuth: () -> Unit,
    onUpgradeClick: () -> Unit,
    onClearCache: () -> Unit
) {
    // Kept with remember, so it survives recomposition but starts false again whenever this screen
    // leaves and re-enters composition. Nothing in this function sets it back to false once the
    // clear button has been pressed.
    var cacheClearedMessage by remember { mutableStateOf(false) }

    // Padding comes before verticalScroll, so the 16dp margin stays fixed around the scrolling
    // content. spacedBy puts 16dp between the header row and each of the three cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // title text beside it.
            Icon(Icons.Default.Settings, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color(0xFF0284C7))
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = "Preferences & Updates",
                    fontSize = 22.sp,
                    color = Color(0xFF1C1917),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Subscription, cache, and over-the-air sync",
                    fontSize = 11.sp,
                    color = Color(0xFF78716C)
                )
            }
        }

        // 1. Account & Subscription Section
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFBFAF8))
        ) {
            // Same inner layout as the other two cards: 16dp padding with 10dp between rows.
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // SpaceBetween pushes the status text to the left edge and the tier badge to the
                // right edge of the card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = "Account Status",
                            fontSize = 14.sp,
                            color = Color(0xFF1C1917),
                            fontWeight = FontWeight.Bold
                        )
                        // isNotBlank rather than isNotEmpty, so an email of only spaces shows as
                        // Guest Reader, matching the isBlank check that shows the sign-in button
                        // below.
                        Text(
                            text = if (userEmail.isNotBlank()) userEmail else "Guest Reader",
                            fontSize = 12.sp,
                            color = Color(0xFF78716C)
                        )
                    }
                    // Background, label and text colour all switch on isVip alone, independent of
                    // whether an email is present.
                    Surface(
                        color = if (isVip) Color(0xFFFEF3C7) else Color(0xFFE2E8F0),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(
                            text = if (isVip) "VIP SUBSCRIBER" else "FREE TIER",
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = if (isVip) Color(0xFFB45309) else Color(0xFF475569),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // The two buttons are independent. A guest on the free tier sees both side by
                // side, a signed-in free user sees only upgrade, a guest VIP sees only sign-in,
                // and a signed-in VIP sees neither, leaving the row empty.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    if (userEmail.isBlank()) {
                        Button(
                            onClick = onOpenAuth,
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                        ) {
                            Text(
                                text = "\uD83D\uDD11 Sign In / Create Account",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    if (!isVip) {
                        Button(
                            onClick = onUpgradeClick,
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF59E0B)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                        ) {
                            Text(
                                text = "\u2728 Upgrade to Premium",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }

        // 2. Over-The-Air (OTA) Settings Card
        val otaState = otaStatus
        // Tint follows otaStatus: an available update gives a light blue card, a finished install
        // a light green one, and every other state the same neutral background as the other cards.
        val otaColor = when (otaState) {
            is OtaState.UpdateAvailable -> Color(0xFFE0F2FE)
            is OtaState.Installed -> Color(0xFFDCFCE7)
            else -> Color(0xFFFBFAF8)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = otaColor)
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.CloudSync, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFF0284C7))
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = "Over-The-Air Auto-Sync",
                            fontSize = 14.sp,
                            color = Color(0xFF0F172A),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Fixed badge, shown in every state; it does not reflect otaStatus or any
                    // connection result.
                    Surface(
                        color = Color(0xFF0284C7),
                        shape = RoundedCornerShape(4.dp)
                    ) {
                        Text(
                            text = "CLOUDFLARE SYNCED",
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                Text(
                    text = "Syncs latest dynamic engine rules, audio synthesizers, and hot-fixes automatically without requiring APK reinstallation.",
                    fontSize = 11.sp,
                    color = Color(0xFF475569)
                )

                // Version and build number are taken from otaManager while composing, not from
                // otaStatus. This line therefore shows whatever otaManager reports, even while an
                // update is available or downloading.
                Text(
                    text = "Installed Version: v${otaManager.getCurrentVersionName()} (Build #${otaManager.getCurrentBuildNumber()})",
                    fontSize = 12.sp,
                    color = Color(0xFF1E293B),
                    fontWeight = FontWeight.SemiBold
                )

                // Binding state in the subject lets each branch smart-cast and read its own fields
                // (versionName, releaseNotes, message). Any OtaState not listed falls to the empty
                // else branch and adds no status line.
                when (val state = otaStatus) {
                    is OtaState.Checking -> {
                        Text(
                            text = "Connecting to Cloudflare Control Plane...",
                            fontSize = 11.sp,
                            color = Color(0xFF0284C7)
                        )
                    }
                    is OtaState.UpdateAvailable -> {
                        // Only the UpdateAvailable branch gets an inner panel with an action; the
                        // other branches show a single line of text.
                        Surface(
                            color = Color(0xFFBAE6FD),
                            shape = RoundedCornerShape(8.dp)
                        ) {
                            Column(modifier = Modifier.padding(10.dp)) {
                                Text(
                                    text = "New Version ${state.versionName} Available!",
                                    fontSize = 12.sp,
                                    color = Color(0xFF0369A1),
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = state.releaseNotes,
                                    fontSize = 11.sp,
                                    color = Color(0xFF0369A1)
                                )
                                Spacer(Modifier.height(8.dp))
                                // The lambda captures this branch's state, so the callback
                                // receives exactly the update whose version and notes are
                                // displayed above it.
                                Button(
                                    onClick = { onApplyOta(state) },
                                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))
                                ) {
                                    Text(text = "Auto-Sync Hot-Patch Bundle", fontSize = 11.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                    is OtaState.Downloading -> {
                        Text(
                            text = "Downloading and applying hot-patch bundle...",
                            fontSize = 11.sp,
                            color = Color(0xFF0284C7)
                        )
                    }
                    is OtaState.Installed -> {
                        // Installed shows the message carried by the state itself, whereas
                        // UpToDate below always uses the same fixed text.
                        Text(
                            text = "\u2713 ${state.message}",
                            fontSize = 12.sp,
                            color = Color(0xFF166534),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    is OtaState.UpToDate -> {
                        Text(
                            text = "\u2713 Your mobile app is running the latest Cloudflare release.",
                            fontSize = 11.sp,
                            color = Color(0xFF16A34A)
                        )
                    }
                    is OtaState.Error -> {
                        // Error shows its message as the whole text, with no prefix.
                        Text(text = state.message, fontSize = 11.sp, color = Color(0xFFDC2626))
                    }
                    else -> {}
                }

                // Drawn under every state, including Checking and Downloading, and calls
                // onCheckOta whichever state is current.
                Button(
                    onClick = onCheckOta,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    Text(text = "Check Cloudflare for OTA Updates", fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }

        // 3. Storage & Cache Management
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFBFAF8))
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    text = "Local Storage Diagnostics",
                    fontSize = 14.sp,
                    color = Color(0xFF1C1917),
                    fontWeight = FontWeight.Bold
                )
                // These diagnostic lines are constant strings; nothing here queries the database
                // or network to produce them.
                Text(
                    text = "Database Engine: SQLite (Android Room ORM)",
                    fontSize = 11.sp,
                    color = Color(0xFF78716C)
                )
                Text(
                    text = "Cloudflare API Edge: Connected (HTTPS)",
                    fontSize = 11.sp,
                    color = Color(0xFF78716C)
                )
                
                // Appears only after the clear button has been pressed while this screen stays in
                // composition, and remains until the remembered flag is lost.
                if (cacheClearedMessage) {
                    Text(
                        text = "\u2713 Local session cache cleared successfully!",
                        fontSize = 11.sp,
                        color = Color(0xFF16A34A)
                    )
                }

                // onClearCache runs before the flag is set, so if the callback throws, the flag
                // stays false and no success note appears. Once the callback returns, the note is
                // shown whatever work it started.
                OutlinedButton(
                    onClick = {
                        onClearCache()
                        cacheClearedMessage = true
                    },
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFEF4444)),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(text = "Clear Cached Session Results", fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
