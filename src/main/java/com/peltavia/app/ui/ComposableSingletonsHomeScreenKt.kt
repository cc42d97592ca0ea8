package com.peltavia.app.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * [HomeScreen] 中用到的几个 Composable lambda，用单例持有。
 *
 * 把 lambda 放到 object 里，引用就固定了，重组时不会因为拿到新的 lambda 实例而无法跳过。
 */
object ComposableSingletonsHomeScreenKt {
    /**
     * The first argument is each entry's own group key and must stay distinct. Passing false
     * leaves the instance untracked, since every entry wraps a fixed object that is never swapped.
     */
    internal val lambda1 = composableLambdaInstance(-1858510815, false, ComposableSingletonsHomeScreenKt1)
    /**
     * Property numbers do not follow holder suffixes: lambda2 wraps Kt4 and lambda10 wraps Kt2.
     */
    internal val lambda2 = composableLambdaInstance(1572599916, false, ComposableSingletonsHomeScreenKt4)
    internal val lambda3 = composableLambdaInstance(-1262176131, false, ComposableSingletonsHomeScreenKt5)
    internal val lambda4 = composableLambdaInstance(1403770798, false, ComposableSingletonsHomeScreenKt6)
    internal val lambda5 = composableLambdaInstance(-599860250, false, ComposableSingletonsHomeScreenKt7)
    internal val lambda6 = composableLambdaInstance(1574630103, false, ComposableSingletonsHomeScreenKt8)
    internal val lambda7 = composableLambdaInstance(-898149210, false, ComposableSingletonsHomeScreenKt9)
    internal val lambda8 = composableLambdaInstance(1276341143, false, ComposableSingletonsHomeScreenKt10)
    internal val lambda9 = composableLambdaInstance(-67747377, false, ComposableSingletonsHomeScreenKt11)
    internal val lambda10 = composableLambdaInstance(-2031591296, false, ComposableSingletonsHomeScreenKt2)
    internal val lambda11 = composableLambdaInstance(914835451, false, ComposableSingletonsHomeScreenKt3)
}
