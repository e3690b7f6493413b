package app.gas.ui

import G.U2
import G.e0_2
import kotlin.NoWhenBranchMatchedException

object ThemeColors {
    @JvmField
    val LocalColors = I.G_2.J(e0_2.m)

    // Picks the style of [u] by the position of [role] among the style keys
    @JvmStatic
    fun colorFor(u: U2, role: H.u_2): u0.B_2 = when (role.ordinal) {
        // Keys are not in field order: 0–2 map to j–l, 3–8 to a–f, 9–11 to m–o and 12–14 to g–i.
        // Reordering the keys changes the result.
        0 -> u.j
        1 -> u.k
        2 -> u.l
        3 -> u.a
        4 -> u.b
        5 -> u.c
        6 -> u.d
        7 -> u.e
        8 -> u.f
        9 -> u.m
        10 -> u.n
        11 -> u.o
        12 -> u.g
        13 -> u.h
        // An ordinal above 14 throws.
        14 -> u.i
        else -> throw NoWhenBranchMatchedException()
    }
}
