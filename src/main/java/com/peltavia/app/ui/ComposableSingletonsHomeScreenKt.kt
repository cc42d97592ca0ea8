package com.peltavia.app.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The composable lambdas that [HomeScreen] uses, held in one object.
 *
 * In an object each lambda's reference stays fixed, so recomposition is not kept from skipping by
 * a new lambda instance.
 */
object ComposableSingletonsHomeScreenKt {
    /**
     * The first argument is each entry's own group key and must stay distinct. Passing false
     * leaves the instance untracked, since every entry wraps a fixed object that is never swapped.
     */
    internal val onDeviceBadge = composableLambdaInstance(-1858510815, false, onDeviceBadgeText)
    internal val appName = composableLambdaInstance(1572599916, false, appNameText)
    internal val tagline = composableLambdaInstance(-1262176131, false, taglineText)
    internal val voicesTitle = composableLambdaInstance(1403770798, false, voicesTitleText)
    internal val voicesSubtitle = composableLambdaInstance(-599860250, false, voicesSubtitleText)
    internal val privacyLock = composableLambdaInstance(1574630103, false, privacyLockIcon)
    internal val libraryIcon = composableLambdaInstance(-898149210, false, libraryIconBox)
    internal val privacyNote = composableLambdaInstance(1276341143, false, privacyNoteText)
    internal val startHere = composableLambdaInstance(-67747377, false, startHereText)
    internal val libraryCard = composableLambdaInstance(-2031591296, false, libraryCardContent)
    internal val voicesIcon = composableLambdaInstance(914835451, false, voicesIconBox)
}
