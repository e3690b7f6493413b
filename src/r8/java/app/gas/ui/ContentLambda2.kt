/*
 * Stores every argument of one of two composable calls so the call can be made again once a
 * Composer is supplied. The constructor that runs fixes kind at 0 or 1 and puts the arguments into
 * shared fields. invoke casts those fields back to the types that kind's target expects and passes
 * them on, with the lowest bit of the changed flags set.
 */
package app.gas.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

// Re-runs one of two composables with refreshed change flags when its scope recomposes
class ContentLambda2 : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Set by the constructor that ran and never changed afterwards; invoke uses it both to pick
     * the target and to know which types the Any fields hold.
     */
    val kind: Int
    val modifier: Modifier
    val dimension: Float
    val firstColor: Long
    val secondColor: Long
    val thirdColor: Long
    val content: P.m_2
    /**
     * Holds the TextStyle for kind 0 and a G.Z1_2 value for kind 1.
     */
    val firstObject: Any
    val secondObject: Any
    val thirdObject: Any
    val trailing: Function2<*, *, *>
    val action: Function<*>
    val changed: Int
    val defaults: Int

    /**
     * Arguments for kind 0. style is kept in firstObject, and action is cast back to P.m_2 when
     * the call is made again.
     */
    constructor(
        modifier: Modifier,
        dimension: Float,
        firstColor: Long,
        secondColor: Long,
        thirdColor: Long,
        content: P.m_2,
        style: TextStyle,
        secondObject: t.e_2,
        thirdObject: t.d_2,
        trailing: Function2<*, *, *>,
        action: P.m_2,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.dimension = dimension
        this.firstColor = firstColor
        this.secondColor = secondColor
        this.thirdColor = thirdColor
        this.content = content
        firstObject = style
        this.secondObject = secondObject
        this.thirdObject = thirdObject
        this.trailing = trailing
        this.action = action
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Arguments for kind 1 arrive in a different order, with action first and dimension after two
     * of the colors; invoke forwards them in this same order.
     */
    constructor(
        action: app.garnetia.ui.A_2,
        modifier: Modifier,
        firstObject: G.Z1_2,
        secondObject: Y.D_2,
        firstColor: Long,
        secondColor: Long,
        dimension: Float,
        thirdColor: Long,
        trailing: Function2<*, *, *>,
        thirdObject: t.d0_2,
        content: P.m_2,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 1
        this.action = action
        this.modifier = modifier
        this.firstObject = firstObject
        this.secondObject = secondObject
        this.firstColor = firstColor
        this.secondColor = secondColor
        this.dimension = dimension
        this.thirdColor = thirdColor
        this.trailing = trailing
        this.thirdObject = thirdObject
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Neither branch reads flagsArg; only the stored changed and defaults values reach the target.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        return when (kind) {
            0 -> {
                // OR-ing with 1 always sets the lowest bit, so a stored 6 is passed on as 7 and a
                // stored 7 stays 7.
                val changedFlags = I.G_2.L(changed or 1)
                val defaultFlags = I.G_2.L(defaults)
                G.w_2.c(
                    modifier, dimension, firstColor, secondColor, thirdColor, content,
                    firstObject as TextStyle, secondObject as t.e_2, thirdObject as t.d_2, trailing,
                    action as P.m_2, composer, changedFlags, defaultFlags
                )
                Unit
            }
            else -> {
                // This branch runs for any kind other than 0, and only 1 is ever assigned.
                val changedFlags = I.G_2.L(changed or 1)
                val defaultFlags = I.G_2.L(defaults)
                G.F0_2.e(
                    action as app.garnetia.ui.A_2, modifier, firstObject as G.Z1_2, secondObject as Y.D_2,
                    firstColor, secondColor, dimension, thirdColor, trailing, thirdObject as t.d0_2,
                    content, composer, changedFlags, defaultFlags
                )
                Unit
            }
        }
    }
}
