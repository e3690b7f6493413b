/*
 * Pairs an alignment object with a kind tag, and gathers static helpers for a vertical lazy list
 * and for text, fonts and insets. lazyList builds the list: it works out change flags and skips
 * when nothing changed. Otherwise it remembers the item provider, measure policy, coroutine scope
 * and modifier chain, and calls scrollPositionUpdater with its state flags on each full pass.
 * syncItemProvider and saveableStateHolderProvider wrap item content, while findIndexByKey and
 * binarySearchIndex map keys and indices to positions. Most composable helpers end by storing a
 * restart block built from their original arguments, so a later recomposition replays the same
 * call.
 */
package app.ui2

import G.E0_2
import G.O0_2
import G.a1_2
import I.A0_2
import I.B0_2
import I.C0_2
import I.h1_2
import I.i1_2
import I.m0_2
import I.n0_2
import I.r0_2
import I.u0_2
import I.y0_2
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import com.renrafen.pro.RenraFenApplication
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0
import language.AppLanguage
import n0.k0_2
import q.p0_2
import r.t0_2
import root.AppRootRestartBlock
import root.ContextStartupEffect
import root.StartupEffect
import app.ui2.G_2
import app.ui2.H_2
import app.ui2.O_2
import app.ui2.a_2
import app.ui2.c0_2
import app.ui2.d_2
import app.ui2.f0_2
import app.ui2.g_2
import app.ui2.m_2
import app.ui2.r_2
import garnetia.viewmodel.GarneTiaViewModel
import garnetia.viewmodel.GarneTiaViewModelFactory

// Kind 0 holds a horizontal alignment, kind 1 a vertical one.
class ArrangementSpec {

    /**
     * Only the constructors write it, so it is 0 exactly when payload holds a T.b_2 and 1 when it
     * holds a T.c_2.
     */
    @JvmField
    val kind: Int

    /**
     * Typed Any, so a reader must check kind before casting payload to T.b_2 or T.c_2.
     */
    @JvmField
    val payload: Any

    constructor(horizontal: T.b_2) {
        kind = 0
        payload = horizontal
    }

    /**
     * The two constructors differ only by parameter type, so the argument's static type decides
     * the kind.
     */
    constructor(vertical: T.c_2) {
        kind = 1
        payload = vertical
    }

    companion object {

        /**
         * Prepares one list item. A v.s_2 remembered for key and pinnedItemList gets the current
         * index and parent, a p.i0_2 callback is passed with it to I.W_2.b, and content runs with
         * the item provided through localPinnableContainer.
         */
        @JvmStatic
        fun syncItemProvider(
            key: Any?,
            index: Int,
            pinnedItemList: v.t_2,
            content: P.m_2,
            composer: I.m_2,
            changed: Int
        ) {
            // The cast requires an I.z_2 composer, so any other implementation throws
            // ClassCastException here; the other helpers cast the same way.
            val composerImpl = composer as I.z_2
            composerImpl.a0(-2079116560)
            composerImpl.Z(511388516)
            // Uses non-short-circuit `or` so both change checks always run; each check consumes a
            // composer slot, and skipping one would misalign later slots.
            val invalid = composerImpl.g(key) or composerImpl.g(pinnedItemList)
            var remembered = composerImpl.F()
            val empty: n0_2 = I.l_2.a
            // A new v.s_2 is built only when a check reports true or the value F() returned equals
            // empty; otherwise that returned value is used as the item as it is.
            if (invalid || remembered == empty) {
                remembered = v.s_2(key, pinnedItemList)
                composerImpl.l0(remembered)
            }
            composerImpl.v(false)
            val pinnableItem = remembered as v.s_2
            val indexState: r0_2 = pinnableItem.c
            val pinnedParentState: u0_2 = pinnableItem.e
            val parentState: u0_2 = pinnableItem.f
            // The index is written on every composition because the remembered item is keyed only
            // on key and list, not on index.
            indexState.d(index)
            val localPinnableContainer: A0_2 = k0.P_2.a
            // parent may be null. In that case pinnedParent?.b() still runs on the old parent,
            // parent?.a() is skipped, and null is stored as the pinned parent.
            val parent = composerImpl.m(localPinnableContainer) as v.s_2?
            val snapshot = R.r_2.h(R.r_2.b.o() as R.j_2?, null, false)
            try {
                val previous = snapshot.j()
                try {
                    // !== compares identity, so a distinct parent object counts as a change even
                    // if it equals the stored one.
                    if (parent !== parentState.value as v.s_2?) {
                        parentState.value = parent
                        // Moves an active pin to the new parent: the old parent is released before
                        // the new one is pinned, so a pinned item never holds two parents.
                        if (pinnableItem.d.b() > 0) {
                            val pinnedParent = pinnedParentState.value as v.s_2?
                            pinnedParent?.b()
                            parent?.a()
                            pinnedParentState.value = parent
                        }
                    }
                } finally {
                    // This inner finally runs before the outer one, so p(previous) always comes
                    // before snapshot.c(), even when the body throws.
                    R.j_2.p(previous)
                }
            } finally {
                snapshot.c()
            }
            composerImpl.Z(1157296644)
            val itemChanged = composerImpl.g(pinnableItem)
            var disposable = composerImpl.F()
            // The disposal effect is rebuilt only when a different pinnable item is remembered.
            if (itemChanged || disposable == empty) {
                disposable = p.i0_2(13, pinnableItem)
                composerImpl.l0(disposable)
            }
            composerImpl.v(false)
            I.W_2.b(pinnableItem, disposable as Function1<*, *>, composerImpl)
            // The flag expression moves content's field from bits 10–12 of changed down to bits
            // 4–6, the slot of the second argument, and 8 sets bit 3. Example: changed 0x800 gives
            // 0x20 or 8, which is 0x28.
            I.G_2.b(
                arrayOf<B0_2>(localPinnableContainer.b(pinnableItem)),
                content,
                composerImpl,
                ((changed shr 6) and 0x70) or 8
            )
            // x() is read after content has run, and when it returns null no restart block is
            // stored. The block gets the caller's changed, not flags computed here.
            val scope: C0_2? = composerImpl.x()
            if (scope != null) {
                scope.d = v.o_2(key, index, pinnedItemList, content, changed)
            }
        }

        /**
         * Builds a vertical lazy list. It folds per-parameter checks into dirty flags and skips
         * when allowed. Otherwise it remembers the item provider, semantics state, measure policy,
         * coroutine scope and modifiers, and hands them to r_2.c. It stores a restart block
         * whenever x() returns a scope.
         */
        @JvmStatic
        fun lazyList(
            modifier: T.m_2,
            state: u.z_2,
            contentPadding: O_2,
            reverseLayout: Boolean,
            flingBehavior: r.j_2,
            userScrollEnabled: Boolean,
            beyondBoundsItemCount: Int,
            horizontalAlignment: T.b_2?,
            verticalArrangement: g_2?,
            verticalAlignment: T.c_2?,
            horizontalArrangement: d_2?,
            content: Function1<*, *>,
            composer: I.m_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as I.z_2
            composerImpl.a0(620764179)
            // A var because the full pass resets it to 0 before the restart block captures it.
            var beyondBounds = beyondBoundsItemCount
            // Parameter n owns bits 3n+1 to 3n+3: modifier bits 1–3, state 4–6, contentPadding
            // 7–9, and so on. When the caller left a field 0, it gets 4 if the check returns true
            // and 2 if not; example: changed 0 with g(modifier) false gives 2.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(reverseLayout)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                // This field is checked against the constant true, not against a parameter.
                dirty = dirty or (if (composerImpl.h(true)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(flingBehavior)) 131072 else 65536)
            }
            // 0xc00000 always sets bits 22 and 23 of field 7. The skip mask keeps only bit 22, so
            // that field always reads 2 in the skip test.
            var dirty2 = 0xc00000 or (if ((0x380000 and changed) == 0) {
                dirty or (if (composerImpl.h(userScrollEnabled)) 1048576 else 524288)
            } else {
                dirty
            })
            if ((0xe000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.g(horizontalAlignment)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.g(verticalArrangement)) 536870912 else 268435456)
            }
            // 0x36 puts 6 in both low fields of changed1 (bits 1–3 and 4–6), and each becomes 2
            // under 0x2db. That leaves only bit 0 and content's field, bits 7–9, able to block
            // skipping.
            val dirty3 = changed1 or 0x36
            val dirty4 = if ((changed1 and 0x380) == 0) dirty3 or (if (composerImpl.i(content)) 256 else 128) else dirty3
            // Skipping needs every masked field to read 2. Example: changed 0 and every check
            // false give dirty2 315171986, and dropping bit 23 under 0x5b6db6db leaves 306783378.
            // With changed1 0 and a false content check, dirty4 is 54 or 128 = 182, which masks to
            // 146.
            val verticalAlignmentOut: T.c_2?
            val horizontalArrangementOut: d_2?
            if ((dirty2 and 0x5b6db6db) == 306783378 && (dirty4 and 0x2db) == 146 && composerImpl.D()) {
                composerImpl.U()
                verticalAlignmentOut = verticalAlignment
                horizontalArrangementOut = horizontalArrangement
            } else {
                composerImpl.Z(-343736148)
                val latestContent: m0_2 = I.G_2.F(content, composerImpl)
                composerImpl.Z(1157296644)
                val stateChanged = composerImpl.g(state)
                var providerRef = composerImpl.F()
                val empty: n0_2 = I.l_2.a
                // Rebuilt only when the state changes; new content lambdas reach the provider
                // through latestContent without a rebuild.
                if (stateChanged || providerRef == empty) {
                    val intervalContent = u.c_2()
                    intervalContent.a = I.G_2.z(Int.MAX_VALUE)
                    intervalContent.b = I.G_2.z(Int.MAX_VALUE)
                    I.G_2.D()
                    val policy = n0_2.c
                    val contentState = I.G_2.t(policy, dialog.C(latestContent, 2))
                    I.G_2.D()
                    val providerState: I.Q_2 = I.G_2.t(policy, O0_2(contentState, state, intervalContent, 4))
                    // Stores a property reference so readers always get the current provider
                    // value.
                    providerRef = providerState::value
                    composerImpl.l0(providerRef)
                }
                composerImpl.v(false)
                // Later steps receive this property reference rather than a provider, and read the
                // current provider through invoke, as scrollPositionUpdater does.
                val itemProviderLambda = providerRef as KProperty0<*>
                composerImpl.v(false)
                composerImpl.Z(596174919)
                // A constant true that still takes a check in the semantics and policy key lists,
                // keeping the number of checks equal to the number of keys.
                val isVertical: Boolean = true
                composerImpl.Z(511388516)
                val semanticsChanged = composerImpl.g(state) or composerImpl.g(isVertical)
                var rememberedSemantics = composerImpl.F()
                if (semanticsChanged || rememberedSemantics == empty) {
                    rememberedSemantics = u.d_2(state)
                    composerImpl.l0(rememberedSemantics)
                }
                composerImpl.v(false)
                val semanticsState = rememberedSemantics as u.d_2
                composerImpl.v(false)
                // Keeps only state's field, bits 4–6, which scrollPositionUpdater also reads as
                // its state field. Its provider field, bits 1–3, is left 0, so
                // scrollPositionUpdater checks that field itself.
                val stateFlags = dirty2 and 0x70
                composerImpl.Z(183156450)
                val policyKeys = arrayOf<Any?>(
                    state, contentPadding, reverseLayout, isVertical,
                    horizontalAlignment, null, null, verticalArrangement
                )
                composerImpl.Z(-568225417)
                var policyInvalid = false
                for (keyIndex in 0 until 8) {
                    // Every key is checked even after one reports a change, because each check
                    // consumes a slot in order; the two nulls keep the slot count fixed at 8.
                    policyInvalid = policyInvalid or composerImpl.g(policyKeys[keyIndex])
                }
                var measurePolicy = composerImpl.F()
                if (policyInvalid || measurePolicy == empty) {
                    // itemProviderLambda is not among policyKeys, but it is rebuilt only when
                    // state reports a change, and state is a key, so a new reference always comes
                    // with a new policy.
                    val policy = u.q_2(
                        contentPadding, reverseLayout, state, itemProviderLambda,
                        verticalArrangement, null, 0, horizontalAlignment, null
                    )
                    composerImpl.l0(policy)
                    measurePolicy = policy
                }
                composerImpl.v(false)
                val measure = measurePolicy as Function2<*, *, *>
                composerImpl.v(false)
                // Runs on every full pass; when lazyList skips, this call is skipped with it.
                scrollPositionUpdater(itemProviderLambda, state, composerImpl, stateFlags)
                val overscroll: p0_2 = c0.N_2.K(composerImpl)
                val orientation = r.a0_2.Vertical
                // The modifier order follows this chain: modifier, state.k, state.l, semantics,
                // q.B_2.b, beyond-bounds, overscroll, and then t0_2.b around the result.
                val stateModifier = modifier.k(state.k).k(state.l)
                composerImpl.Z(1070136913)
                composerImpl.Z(773894976)
                composerImpl.Z(-492369756)
                var scopeHolder = composerImpl.F()
                // Remembered with no keys, so one coroutine scope serves the list for its whole
                // time in composition.
                if (scopeHolder == empty) {
                    // Built with EmptyCoroutineContext and kept in an I.J_2, whose c field is read
                    // back below.
                    val createdScope: W1.f_2 = I.W_2.f(EmptyCoroutineContext, composerImpl)
                    val holder = I.J_2(createdScope)
                    composerImpl.l0(holder)
                    scopeHolder = holder
                }
                composerImpl.v(false)
                val coroutineScope: W1.f_2 = (scopeHolder as I.J_2).c
                composerImpl.v(false)
                val semanticsKeys = arrayOf<Any?>(itemProviderLambda, semanticsState, orientation, userScrollEnabled)
                composerImpl.Z(-568225417)
                var semanticsInvalid = false
                for (keyIndex in 0 until 4) {
                    semanticsInvalid = semanticsInvalid or composerImpl.g(semanticsKeys[keyIndex])
                }
                var semanticsModifier = composerImpl.F()
                // Rebuilt when any of the four keys reports true, so toggling userScrollEnabled
                // swaps the scroll actions in or out.
                if (semanticsInvalid || semanticsModifier == empty) {
                    val indexForKey = p.i0_2(14, itemProviderLambda)
                    val scrollAxisRange = s0.h(
                        r.d_2(3, semanticsState),
                        B.J_2(12, itemProviderLambda, semanticsState),
                        reverseLayout
                    )
                    // Scroll actions are left out of semantics when user scrolling is disabled.
                    val scrollByAction = if (userScrollEnabled) v.z_2(true, coroutineScope, semanticsState) else null
                    val scrollToIndexAction =
                        if (userScrollEnabled) a1_2(itemProviderLambda, coroutineScope, semanticsState) else null
                    val collectionInfo = s0.b_2(-1, 1)
                    semanticsModifier = s0.m_2.a(
                        T.j_2.c,
                        false,
                        v.x(indexForKey, true, scrollAxisRange, scrollByAction, scrollToIndexAction, collectionInfo)
                    )
                    composerImpl.l0(semanticsModifier)
                }
                composerImpl.v(false)
                val withSemantics = stateModifier.k(semanticsModifier as T.m_2)
                composerImpl.v(false)
                val clipped = withSemantics.k(q.B_2.b)
                composerImpl.Z(1452310458)
                val layoutDirection = composerImpl.m(n0.Z_2.k) as H0.k_2
                val zero: Int = 0
                composerImpl.Z(511388516)
                val stateKeyChanged = composerImpl.g(state)
                // Also keyed on the constant 0, so in practice this rebuilds only when the state
                // changes.
                val beyondBoundsChanged = composerImpl.g(zero) or stateKeyChanged
                var rememberedBeyondBounds = composerImpl.F()
                if (beyondBoundsChanged || rememberedBeyondBounds == empty) {
                    rememberedBeyondBounds = u.e_2(state, 0)
                    composerImpl.l0(rememberedBeyondBounds)
                }
                composerImpl.v(false)
                val beyondBoundsInfo = rememberedBeyondBounds as u.e_2
                val pinnedInfo: v.h = state.n
                // The same five values are handed to v.k_2 below, so any change among them yields
                // a new element.
                val beyondBoundsKeys = arrayOf<Any?>(beyondBoundsInfo, pinnedInfo, reverseLayout, layoutDirection, orientation)
                composerImpl.Z(-568225417)
                var beyondBoundsInvalid = false
                for (keyIndex in 0 until 5) {
                    beyondBoundsInvalid = beyondBoundsInvalid or composerImpl.g(beyondBoundsKeys[keyIndex])
                }
                var beyondBoundsModifier = composerImpl.F()
                if (beyondBoundsInvalid || beyondBoundsModifier == empty) {
                    val element = v.k_2(beyondBoundsInfo, pinnedInfo, reverseLayout, layoutDirection, orientation)
                    composerImpl.l0(element)
                    beyondBoundsModifier = element
                }
                composerImpl.v(false)
                val withBeyondBounds = clipped.k(beyondBoundsModifier as T.m_2)
                composerImpl.v(false)
                // Overscroll is applied after clipping and beyond-bounds handling, so the modifier
                // order follows this chain.
                val withOverscroll = withBeyondBounds.k(overscroll.c())
                composerImpl.m(n0.Z_2.k) as H0.k_2
                // t0_2.b gets !reverseLayout, the inverse of the layout flag, along with the
                // assembled modifier.
                r_2.c(
                    itemProviderLambda,
                    t0_2.b(
                        withOverscroll, state, orientation, overscroll, userScrollEnabled,
                        !reverseLayout, flingBehavior, state.c
                    ),
                    state.s,
                    measure,
                    composerImpl,
                    0
                )
                // After a full pass the restart block gets 0 and nulls for these three arguments;
                // only a skipped pass forwards the caller's values.
                beyondBounds = 0
                verticalAlignmentOut = null
                horizontalArrangementOut = null
            }
            // Runs after either branch. It captures changed and changed1 as the caller passed
            // them, so a replay recomputes the dirty flags from scratch.
            val scope: C0_2? = composerImpl.x()
            if (scope != null) {
                scope.d = u.n_2(
                    modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
                    beyondBounds, horizontalAlignment, verticalArrangement, verticalAlignmentOut,
                    horizontalArrangementOut, content, changed, changed1
                )
            }
        }

        /**
         * Provides a v.D_2 holder, made by F0.v_2.R with registry as its only input, to content
         * under localRegistry, and skips when content's check allows it.
         */
        @JvmStatic
        fun saveableStateHolderProvider(content: P.m_2, composer: I.m_2, changed: Int) {
            val composerImpl = composer as I.z_2
            composerImpl.a0(674185128)
            // content owns bits 1–3. Example: changed 0 and i(content) false give dirty 2, and 2
            // and 0xb is 2, so the pass may skip; a true check gives 4, which cannot skip.
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(content)) 4 else 2) or changed else changed
            // Skips only when content is unchanged (binary 10 in the masked bits) and skipping is
            // allowed.
            if ((dirty and 0xb) == 2 && composerImpl.D()) {
                composerImpl.U()
            } else {
                val localRegistry: A0_2 = Q.k_2.a
                val registry = composerImpl.m(localRegistry) as Q.i_2?
                val inputs = arrayOf<Any?>(registry)
                val holderFactory = v.B_2(registry, 1)
                val holder = F0.v_2.R(
                    inputs,
                    Q.m_2.a(v.C.c, holderFactory),
                    r.d_2(4, registry),
                    composerImpl,
                    4
                ) as v.D_2
                val provided = arrayOf<B0_2>(localRegistry.b(holder))
                // dirty goes into E0_2 with holder and content, so the inner block sees the flags
                // computed here.
                I.G_2.b(
                    provided,
                    H0.a_2.t(composerImpl, 1863926504, E0_2(dirty, 11, holder, content)),
                    composerImpl,
                    56
                )
            }
            val scope: C0_2? = composerImpl.x()
            if (scope != null) {
                // Stores the caller's changed, not dirty.
                scope.d = A1.b_2(content, changed, 3)
            }
        }

        /**
         * Forwards its six arguments unchanged, in the same order, to the C0.e_2 constructor.
         */
        @JvmStatic
        fun paragraphIntrinsics(
            density: H0.c_2,
            text: String,
            spanStyles: List<*>,
            placeholders: List<*>,
            style: u0.B_2,
            fontFamilyResolver: z0.d_2
        ): C0.e_2 = C0.e_2(density, text, spanStyles, placeholders, style, fontFamilyResolver)

        /**
         * Passes the current provider and the first visible index to state.f unless skipped.
         * lazyList calls it on every full pass with only state's flag field filled.
         */
        @JvmStatic
        fun scrollPositionUpdater(itemProviderLambda: KProperty0<*>, state: u.z_2, composer: I.m_2, changed: Int) {
            val composerImpl = composer as I.z_2
            composerImpl.a0(-331135862)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.i(itemProviderLambda)) 4 else 2) or changed
            } else {
                changed
            }
            // State takes bits 4–6. Example: changed 0 and both checks false give 2 or 16 = 18,
            // which passes the test below.
            val dirtyWithState = if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(state)) 32 else 16) else dirty
            // 18 is binary 010010: both the provider and the state report unchanged.
            if ((dirtyWithState and 0x5b) == 18 && composerImpl.D()) {
                composerImpl.U()
            } else {
                // invoke reads the property now, so this gets the provider current at this
                // composition rather than one stored earlier.
                val itemProvider = itemProviderLambda.invoke() as u.m_2
                // With no items the scroll position is left untouched.
                if (itemProvider.c() > 0) {
                    val snapshot = R.r_2.h(R.r_2.b.o() as R.j_2?, null, false)
                    val firstVisibleIndex = try {
                        val previous = snapshot.j()
                        // The index is read inside a separate snapshot that is disposed in every
                        // case; the previous snapshot is restored first.
                        try {
                            (state.a.b as r0_2).b()
                        } finally {
                            R.j_2.p(previous)
                        }
                    } finally {
                        snapshot.c()
                    }
                    state.f(itemProvider, firstVisibleIndex)
                }
            }
            val scope: C0_2? = composerImpl.x()
            if (scope != null) {
                // The restart block keeps changed as given, together with the provider reference
                // and state.
                scope.d = E0_2(changed, 10, itemProviderLambda, state)
            }
        }

        /**
         * Emits one layout node with measure policy m_2.c, the composer's local map and the
         * modifier. Unlike the other composables here, it has no skip test and stores no restart
         * block.
         */
        @JvmStatic
        fun emptyLayout(composer: I.m_2, modifier: T.m_2) {
            val composerImpl = composer as I.z_2
            composerImpl.Z(-72882467)
            val measurePolicy = m_2.c
            composerImpl.Z(-1323940314)
            // Read before c0() and before the node is created or reused, then compared and written
            // below.
            val compositeKeyHash = composerImpl.N
            val localMap: y0_2 = composerImpl.p()
            val nodeFactory: m0.q_2 = m0.k_2.b
            val skippableUpdate: P.m_2 = c0.N_2.G(modifier)
            composerImpl.c0()
            // Creates a new node while inserting; otherwise reuses the existing one.
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.n0()
            }
            I.G_2.H(composerImpl, measurePolicy, m0.k_2.f)
            I.G_2.H(composerImpl, localMap, m0.k_2.e)
            val setCompositeKeyHash: m0.j_2 = m0.k_2.i
            // The key hash is written when inserting or when it differs from the stored value, so
            // unchanged layouts skip the write.
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                A.f_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            A.f_2.C(0, skippableUpdate, A.f_2.j(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            o.c_2.l(composerImpl, false, true, false, false)
        }

        // Packs start into the high and end into the low 32 bits.
        @JvmStatic
        fun textRange(start: Int, end: Int): Long {
            // start is checked first, so start -1 with end -2 reports the start message.
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            }
            if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            }
            // Example: start 3, end 7 gives 0x0000000300000007. Masking keeps end to the low 32
            // bits; both inputs are already checked to be non-negative.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        // Finds the interval whose start index is the greatest one not above the given index.
        @JvmStatic
        fun binarySearchIndex(index: Int, intervals: J.j_2): Int {
            // Requires intervals sorted by ascending start. Example with starts [0, 5, 9]: index 7
            // returns 1, index 10 returns 2, index 3 returns 0. An empty list also returns 0.
            var high = intervals.g - 1
            var low = 0
            while (low < high) {
                // Half the gap plus low stays in Int range even where low + high would overflow.
                val mid = (high - low) / 2 + low
                val content = intervals.c
                val midStart = (content[mid] as v.f_2).a
                if (midStart != index) {
                    if (midStart >= index) {
                        // mid starts above index, so mid and every interval after it are excluded.
                        high = mid - 1
                        continue
                    }
                    // Since mid < high, low = mid + 1 is at most high, so content[low] is in
                    // range.
                    low = mid + 1
                    // Stops at mid when the next interval starts above the index, since mid is
                    // then the last start not above it.
                    if (index >= (content[low] as v.f_2).a) {
                        continue
                    }
                }
                // Also reached on an exact match: with starts [0, 5, 9], index 5 stops at mid 1.
                low = mid
                break
            }
            // An index below the first start also yields 0, as with starts [2, 5] and index 0.
            return low
        }

        @JvmStatic
        fun createFontResolver(context: Context): z0.e_2 {
            val fontLoader = d1.s_2(17)
            context.applicationContext
            // Configuration.fontWeightAdjustment exists from API 31, so older versions pass 0 to
            // z0.a_2.
            val fontWeightAdjustment =
                if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val typefaceAdapter = z0.a_2(fontWeightAdjustment)
            return z0.e_2(fontLoader, typefaceAdapter)
        }

        @JvmStatic
        fun findIndexByKey(itemProvider: u.m_2, key: Any?, lastKnownIndex: Int): Int {
            // A null key or an empty provider leaves the last known index unchanged.
            if (key != null && itemProvider.c() != 0) {
                // Checks the last known index first so an unmoved item costs no key lookup. The
                // bounds check guards against the list having shrunk.
                if (lastKnownIndex < itemProvider.c() && key == itemProvider.d(lastKnownIndex)) {
                    return lastKnownIndex
                }
                // Example: last known index 4 with the item now at 2; the check at 4 fails and the
                // lookup returns 2.
                val index = itemProvider.d.a(key)
                // -1 means the key is absent, so the last known index is kept.
                if (index != -1) {
                    return index
                }
            }
            return lastKnownIndex
        }

        /**
         * Returns the g field of the f0_2 that c0_2.e yields, read between the Z and v(false)
         * calls.
         */
        @JvmStatic
        fun currentInsets(composer: I.m_2): a_2 {
            val composerImpl = composer as I.z_2
            composerImpl.Z(-282936756)
            val holder: f0_2 = c0_2.e(composerImpl)
            composerImpl.v(false)
            return holder.g
        }

        @JvmStatic
        fun withInsetsPadding(modifier: T.m_2): T.m_2 = H0.a_2.v(modifier, k0_2.a, H_2(3, 8))

        /**
         * Example: a 1, b 2, c 3, d 4 give G_2(1, 2, 3, 4), so each value keeps its place despite
         * the read order.
         */
        @JvmStatic
        fun toInsetsValues(insets: P0.c_2): G_2 {
            val left = insets.a
            val bottom = insets.d
            val top = insets.b
            val right = insets.c
            // G_2 takes left, top, right, bottom in that order, which differs from the source
            // field order a, d, b, c.
            return G_2(left, top, right, bottom)
        }
    }
}
