/*
 * Holds the fixed parts of the auth dialog as composable lambdas: a white close icon and four
 * field labels, all at 11 sp. @JvmField makes each a plain static field on the object, so the
 * dialog reuses one instance instead of rebuilding it on every recomposition.
 */
package com.peltavia.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Composable lambdas used by [AuthDialog]. */
internal object ComposableSingletonsAuthDialog {
    /**
     * The description "Close" is what accessibility services announce for this icon-only control.
     */
    @JvmField val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White,
        )
    }

    @JvmField val fullNameLabel: @Composable () -> Unit = {
        Text(text = "Full Name", fontSize = 11.sp)
    }

    @JvmField val emailLabel: @Composable () -> Unit = {
        Text(text = "Email Address", fontSize = 11.sp)
    }

    @JvmField val phoneLabel: @Composable () -> Unit = {
        Text(text = "Mobile Phone Number", fontSize = 11.sp)
    }

    @JvmField val passwordLabel: @Composable () -> Unit = {
        Text(text = "Password", fontSize = 11.sp)
    }
}
