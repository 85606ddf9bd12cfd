/*
 * Turns a ToolbarState into screen content through three entry points that share one scaffold.
 * rideItem and rideHeader each build a body lambda from the model's title and subtitle, put
 * spacers in place of whichever is null, and hand the body with the model to rideTopBarScaffold.
 * rideTopBarScaffold picks a background color, builds navigation and action lambdas from the
 * model, passes them to i0.n_2.b and then runs the body. observeRideItem reads the current value
 * of a LiveData and forwards it to rideHeader. Each function narrows an int of per-argument change
 * fields on the way down and registers a rerun of itself with the same arguments when one is
 * offered.
 */
package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LiveData
import app.model.ToolbarState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.LocalThemeColors
import com.lehweride2.passengerapp.R
import i0.f6_2
import i0.v2_2
import i0.w2
import l0.g_2
import l0.j2_2

object RideItemScreen {
    /**
     * Builds a body from model's title and subtitle, caches a ContentClickAction for
     * onContentClick, and hands the body to rideTopBarScaffold. In changed, the model's field is
     * bits 1-3 (mask 0xe) and onContentClick's field is bits 4-6 (mask 0x70); a zero field means
     * this function fills it in.
     */
    @JvmStatic
    fun rideItem(model: ToolbarState, onContentClick: () -> Unit, composer: l0.g_2, changed: Int) {
        // Every later call in this function goes through current rather than composer, including
        // the scaffold call and the restart registration.
        val current: l0.g_2 = composer.n(-512077915)
        // Collect which arguments changed so the group can be skipped when nothing did
        var i: Int = if ((changed and 0xe) == 0) {
            (if (current.O(model)) 4 else 2) or changed
        } else {
            // A nonzero model field is kept as the caller set it, so current.O(model) is not
            // called; for example, changed = 0x04 stays 0x04.
            changed
        }
        // onContentClick's field is filled only when the caller left 0x70 clear: 32 when
        // current.O(onContentClick) is true, otherwise 16. For example, changed = 0 with both O
        // calls false gives i = 2 or 16 = 0x12.
        if ((changed and 0x70) == 0) {
            i = i or (if (current.O(onContentClick)) 32 else 16)
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, so this branch needs exactly bits 1 and 4 among them,
        // plus current.q() returning true. With i = 0x12 the test is 0x12 xor 0x12 = 0. With the
        // model marked 4 (i = 0x14), bit 1 is clear, 0x10 xor 0x12 = 0x02, and the body below
        // runs. A restart call ORs in bit 0 and fails the test too.
        if (((i and 0x5b) xor 0x12) == 0 && current.q()) {
            current.A()
        } else {
            // This is the body passed to rideTopBarScaffold, which calls it with j = 6 (see the
            // scaffold's content call). It captures model and onContentClick directly rather than
            // receiving them as arguments.
            val itemContent: (l0.g_2, Int) -> Unit = { inner, j ->
                if (((j and 0xb) xor 2) == 0 && inner.q()) {
                    inner.A()
                } else {
                    // companion is the first argument of every modifier chain built in this body,
                    // including the spacers and the subtitle row.
                    val companion = x0.f_2.a_2.c
                    inner.e(-3686930)
                    val clickChanged = inner.O(onContentClick)
                    var onClick = inner.f()
                    // A new ContentClickAction is built and stored through inner.G only when
                    // inner.O reports onContentClick as changed or inner.f() returned
                    // l0.g_2.a_2.b; otherwise the value from inner.f() is used as is.
                    if (clickChanged || onClick == l0.g_2.a_2.b) {
                        onClick = ContentClickAction(onContentClick)
                        inner.G(onClick)
                    }
                    inner.L()
                    // The cast assumes the cached value is a () -> Unit, which holds when it was
                    // built just above; any other stored object would throw ClassCastException
                    // here.
                    val modifier = w.q_2.d(companion, false, null, null, onClick as () -> Unit, 7)
                    val state = model
                    inner.e(-1113030915)
                    val columnMeasurePolicy = z.o_2.a(z.d_2.d, x0.a_2.a_3.k, inner, 0)
                    inner.e(1376089394)
                    // The three local keys are kept in vals so the subtitle row below can read
                    // density, layout direction and view configuration again with the same keys.
                    val localDensity = androidx.compose.ui.platform.r0_2.e_4
                    val density = inner.v(localDensity)
                    val localLayoutDirection = androidx.compose.ui.platform.r0_2.j_3
                    val layoutDirection = inner.v(localLayoutDirection)
                    val localViewConfiguration = androidx.compose.ui.platform.r0_2.n_3
                    val viewConfiguration = inner.v(localViewConfiguration)
                    // set and set2 through set5 are reused by the subtitle row, so both node
                    // setups pass the same five values.
                    val set = q1.a_2.a_3.b_4
                    val composeUiNode = o1.n_2.b(modifier)
                    if (inner.u() !is l0.d_2) {
                        ab.d_2.r()
                    }
                    inner.p()
                    if (inner.l()) {
                        inner.s(set)
                    } else {
                        inner.E()
                    }
                    inner.r()
                    val set2 = q1.a_2.a_3.e_4
                    j2_2.b(inner, columnMeasurePolicy, set2)
                    val set3 = q1.a_2.a_3.d_4
                    j2_2.b(inner, density, set3)
                    val set4 = q1.a_2.a_3.f
                    j2_2.b(inner, layoutDirection, set4)
                    val set5 = q1.a_2.a_3.g
                    composeUiNode(a0.g_2.b(inner, viewConfiguration, set5, inner), inner, 0)
                    inner.e(2058660585)
                    inner.e(276693625)
                    // When the title is null, a z.g1_2.a element sized from
                    // R.dimen.padding_default takes its place.
                    val title = state.title
                    if (title != null) {
                        inner.e(-763387014)
                        inner.e(-1732437325)
                        inner.L()
                        // The title's style comes from AppTheme.primaryTypography, and its color
                        // comes from titleText of the LocalThemeColors value.
                        val titleStyle = AppTheme.primaryTypography.titleStyle
                        inner.e(-286961339)
                        val colors = inner.v(LocalThemeColors)
                        inner.L()
                        val titleColor = colors.titleText
                        f6_2.c(title, bq.a_2.t0(companion, Dimens.horizontalPadding, r.a_2.k(R.dimen.padding_xsmall, inner), Dimens.horizontalPadding, 0.0f, 8), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, inner, 0, 0, 32760)
                        inner.L()
                    } else {
                        inner.e(-763386619)
                        z.g1_2.a(z.e1_2.i(z.e1_2.j(companion, r.a_2.k(R.dimen.padding_default, inner)), 0.0f, 1), inner, 0)
                        inner.L()
                    }
                    val subtitle = state.subtitle
                    // With a subtitle, a row holds the subtitle text and a chevron icon; without
                    // one, a z.g1_2.a element built from Dimens.spacerHeight takes its place.
                    if (subtitle != null) {
                        inner.e(-763386360)
                        inner.e(-1989997165)
                        val rowMeasurePolicy = z.y0_2.a(z.d_2.b, x0.a_2.a_3.h, inner, 0)
                        inner.e(1376089394)
                        val density2 = inner.v(localDensity)
                        val layoutDirection2 = inner.v(localLayoutDirection)
                        val viewConfiguration2 = inner.v(localViewConfiguration)
                        val composeUiNode2 = o1.n_2.b(companion)
                        if (inner.u() !is l0.d_2) {
                            ab.d_2.r()
                        }
                        inner.p()
                        if (inner.l()) {
                            inner.s(set)
                        } else {
                            inner.E()
                        }
                        val composer4 = i0.k1_2.a(inner, inner, rowMeasurePolicy, set2, inner, density2, set3, inner, layoutDirection2, set4, inner, viewConfiguration2, set5, inner)
                        composeUiNode2(composer4, inner, 0)
                        inner.e(2058660585)
                        inner.e(-326682362)
                        inner.e(-1732437325)
                        inner.L()
                        val subtitleStyle = AppTheme.secondaryTypography.subtitleStyle
                        inner.e(-286961339)
                        val localColors = LocalThemeColors
                        val colors = inner.v(localColors)
                        inner.L()
                        val subtitleColor = colors.subtitleText
                        // Unlike the title and rideHeader's subtitle, this text passes a fixed
                        // 6.0f instead of R.dimen.padding_xsmall as its second padding value.
                        val textModifier = bq.a_2.t0(companion, Dimens.horizontalPadding, 6.0f, Dimens.horizontalPadding, 0.0f, 8)
                        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                        f6_2.c(subtitle, textModifier.N(z.m0_2(1.0f, true, androidx.compose.ui.platform.h1_2.a_5)), subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, subtitleStyle, inner, 0, 0, 32760)
                        val chevron = jy.q_2.x(R.drawable.ic_chevron_right_small, inner, 0)
                        inner.e(-286961339)
                        val iconColors = inner.v(localColors)
                        inner.L()
                        // The chevron's tint is the icon color read from the same LocalThemeColors
                        // key used for the subtitle color.
                        val chevronTint = iconColors.icon
                        w2.a(chevron, null, bq.a_2.t0(companion, 0.0f, r.a_2.k(R.dimen.padding_xsmall, inner), Dimens.horizontalPadding, 0.0f, 9), chevronTint, inner, 56, 0)
                        // The closing calls run in reverse order of the openings in this branch:
                        // two L calls for the two e calls after the row node, M for its p call,
                        // then three L calls for the three e calls before it.
                        inner.L()
                        inner.L()
                        inner.M()
                        inner.L()
                        inner.L()
                        inner.L()
                    } else {
                        inner.e(-763385358)
                        z.g1_2.a(z.e1_2.i(z.e1_2.j(companion, Dimens.spacerHeight), 0.0f, 1), inner, 6)
                        inner.L()
                    }
                    i0.l_2.a(inner)
                }
            }
            // (i and 0xe) or 0x30 keeps the model's field and sets the content field to 0x30,
            // which is nonzero under 0x70, so the scaffold does not call current.O(content). For
            // example, i = 0x12 gives 0x32, which masks with 0x5b to 0x12 and passes the
            // scaffold's test; a model marked 4 gives 0x34, which masks to 0x10 and fails it.
            rideTopBarScaffold(model = model, content = androidx.compose.ui.platform.u_2.l(current, -819890868, true, itemContent) as (l0.g_2, Int) -> Unit, composer = current, changed = (i and 0xe) or 0x30)
        }
        // If current.x() is non-null, its a receives a lambda that reruns rideItem with the same
        // model and onContentClick and with changed or 1. That lowest bit makes the 0x5b test
        // fail, so the rerun goes through the body.
        current.x()?.a { restarted, _ ->
            rideItem(model, onContentClick, restarted, changed or 1)
        }
    }

    /**
     * Reads the LiveData's current ToolbarState through l30.e_2.e and forwards it to rideHeader
     * with height 0.0f and changedExtra 2, so rideHeader uses Dimens.spacerHeight.value instead. A
     * null value adds nothing, but the rerun is still registered with the same LiveData.
     */
    @JvmStatic
    fun observeRideItem(model: LiveData<ToolbarState>, composer: l0.g_2, changed: Int) {
        val current: l0.g_2 = composer.n(2109321953)
        val value = l30.e_2.e(model, current).value
        if (value != null) {
            // changed = 0 leaves rideHeader to fill the model's field itself.
            rideHeader(model = value, content = 0.0f, composer = current, changed = 0, changedExtra = 2)
        }
        current.x()?.a { restarted, _ ->
            observeRideItem(model, restarted, changed or 1)
        }
    }

    /**
     * Places model's title and subtitle, or a spacer of the given height for each that is null,
     * inside rideTopBarScaffold. changedExtra carries two flags: 1 forces the model's field to 6,
     * and 2 takes the height from Dimens.spacerHeight instead of content.
     */
    @JvmStatic
    fun rideHeader(model: ToolbarState, content: Float, composer: l0.g_2, changed: Int, changedExtra: Int) {
        var height = content
        val current: l0.g_2 = composer.n(2109323801)
        // For example, changedExtra = 1 with changed = 0 gives i = 6 without calling
        // current.O(model); with a height field of 16, i = 0x16 masks with 0x5b to 0x12, so the
        // early branch stays possible.
        var i: Int = if ((changedExtra and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (current.O(model)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of changedExtra marks the height as left at its default
        val heightDefault = changedExtra and 2
        // A defaulted height gets the field 0x30, and current.g(height) is not called for it;
        // otherwise 32 or 16 comes from current.g(height).
        if (heightDefault != 0) {
            i = i or 0x30
        } else if ((changed and 0x70) == 0) {
            i = i or (if (current.g(height)) 32 else 16)
        }
        if (((i and 0x5b) xor 0x12) == 0 && current.q()) {
            current.A()
        } else {
            // The default is applied only on the path that builds the body, so height is still
            // content when the early branch is taken. The restart below applies it again because
            // changedExtra is passed through unchanged.
            if (heightDefault != 0) {
                height = Dimens.spacerHeight.value
            }
            // This copy is a val, so the lambda captures a fixed value rather than the var height.
            val spacerHeight = height
            // Unlike rideItem's body, this one has no click handling, no row and no chevron, and
            // it uses spacerHeight for both the missing-title gap and the missing-subtitle gap.
            val headerContent: (l0.g_2, Int) -> Unit = { inner, j ->
                if (((j and 0xb) xor 2) == 0 && inner.q()) {
                    inner.A()
                } else {
                    val title = model.title
                    if (title != null) {
                        inner.e(462995293)
                        inner.e(-1732437325)
                        inner.L()
                        val titleStyle = AppTheme.primaryTypography.titleStyle
                        inner.e(-286961339)
                        val colors = inner.v(LocalThemeColors)
                        inner.L()
                        val titleColor = colors.titleText
                        val companion = x0.f_2.a_2.c
                        f6_2.c(title, bq.a_2.t0(companion, Dimens.horizontalPadding, r.a_2.k(R.dimen.padding_xsmall, inner), Dimens.horizontalPadding, 0.0f, 8), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, inner, 0, 0, 32760)
                        inner.L()
                    } else {
                        inner.e(462995660)
                        z.g1_2.a(z.e1_2.i(z.e1_2.j(x0.f_2.a_2.c, spacerHeight), 0.0f, 1), inner, 0)
                        inner.L()
                    }
                    val subtitle = model.subtitle
                    if (subtitle != null) {
                        inner.e(462995864)
                        inner.e(-1732437325)
                        inner.L()
                        val subtitleStyle = AppTheme.secondaryTypography.subtitleStyle
                        inner.e(-286961339)
                        val colors = inner.v(LocalThemeColors)
                        inner.L()
                        val subtitleColor = colors.subtitleText
                        val companion = x0.f_2.a_2.c
                        // The subtitle gets the same padding arguments as the title:
                        // horizontalPadding on both sides and R.dimen.padding_xsmall second.
                        val textModifier = bq.a_2.t0(companion, Dimens.horizontalPadding, r.a_2.k(R.dimen.padding_xsmall, inner), Dimens.horizontalPadding, 0.0f, 8)
                        f6_2.c(subtitle, textModifier, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, subtitleStyle, inner, 0, 0, 32760)
                        inner.L()
                    } else {
                        inner.e(462996234)
                        z.g1_2.a(z.e1_2.i(z.e1_2.j(x0.f_2.a_2.c, spacerHeight), 0.0f, 1), inner, 0)
                        inner.L()
                    }
                }
            }
            // This uses the same field arithmetic as rideItem: the model's field is kept and the
            // content field is fixed at 0x30.
            rideTopBarScaffold(model = model, content = androidx.compose.ui.platform.u_2.l(current, -819894194, true, headerContent) as (l0.g_2, Int) -> Unit, composer = current, changed = (i and 0xe) or 0x30)
        }
        val restartScope = current.x()
        if (restartScope != null) {
            // restartHeight holds height after any default was applied; because changedExtra is
            // passed unchanged, a defaulted call is defaulted again on the rerun.
            val restartHeight = height
            restartScope.a { restarted, _ ->
                rideHeader(model, restartHeight, restarted, changed or 1, changedExtra)
            }
        }
    }

    /**
     * Passes a background color and navigation and action lambdas to i0.n_2.b, then runs content,
     * all inside one node set up with the column measure policy. Field layout matches the callers:
     * model in bits 1-3 and content in bits 4-6, each filled here only if the caller left it zero.
     */
    @JvmStatic
    fun rideTopBarScaffold(model: ToolbarState, content: (l0.g_2, Int) -> Unit, composer: l0.g_2, changed: Int) {
        var dirty = changed
        val current: l0.g_2 = composer.n(-1459043202)
        if ((changed and 0xe) == 0) {
            dirty = (if (current.O(model)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (current.O(content)) 32 else 16)
        }
        val i = dirty
        // This is the same 0x5b test as in the callers. From rideItem or rideHeader the content
        // field is 0x30, so the outcome depends only on the model bits and current.q().
        if (((i and 0x5b) xor 0x12) == 0 && current.q()) {
            current.A()
        } else {
            current.e(-1113030915)
            val state = model
            val columnMeasurePolicy = z.o_2.a(z.d_2.d, x0.a_2.a_3.k, current, 0)
            current.e(1376089394)
            val density = current.v(androidx.compose.ui.platform.r0_2.e_4)
            val layoutDirection = current.v(androidx.compose.ui.platform.r0_2.j_3)
            val viewConfiguration = current.v(androidx.compose.ui.platform.r0_2.n_3)
            val set = q1.a_2.a_3.b_4
            val composeUiNode = o1.n_2.b(x0.f_2.a_2.c)
            if (current.u() !is l0.d_2) {
                ab.d_2.r()
            }
            current.p()
            if (current.l()) {
                current.s(set)
            } else {
                current.E()
            }
            current.r()
            val set2 = q1.a_2.a_3.e_4
            j2_2.b(current, columnMeasurePolicy, set2)
            val set3 = q1.a_2.a_3.d_4
            j2_2.b(current, density, set3)
            val set4 = q1.a_2.a_3.f
            j2_2.b(current, layoutDirection, set4)
            val set5 = q1.a_2.a_3.g
            composeUiNode(a0.g_2.b(current, viewConfiguration, set5, current), current, 0)
            current.e(2058660585)
            current.e(276693625)

            // Elevation is 0f for every model.
            val elevation = 0f
            val customBackground = state.backgroundColor
            current.e(1010106984)
            val backgroundColor: Long
            // A null state.backgroundColor falls back to m() of the value read with i0.g0_2.a_5;
            // otherwise its a field is used as the Long color.
            if (customBackground == null) {
                current.e(1734326623)
                val materialColors = current.v(i0.g0_2.a_5)
                current.L()
                backgroundColor = materialColors.m()
            } else {
                backgroundColor = customBackground.a
            }
            current.L()
            // Adds nothing when state.navigationAction is null. Otherwise it builds one node
            // holding a button whose onClick is a cached NavigationClickAction wrapping the
            // action.
            val navigationIcon: (l0.g_2, Int) -> Unit = { inner, j ->
                if (((j and 0xb) xor 2) == 0 && inner.q()) {
                    inner.A()
                } else {
                    val navigationAction = state.navigationAction
                    if (navigationAction != null) {
                        val companion = x0.f_2.a_2.c
                        val modifier = f.n_2.f(z.e1_2.t(z.e1_2.i(companion, 0.0f, 1), x0.a_2.a_3.e, false, 2), f0.g_2.a)
                        inner.e(-1113030915)
                        val boxMeasurePolicy = z.o_2.a(z.d_2.d, x0.a_2.a_3.k, inner, 0)
                        inner.e(1376089394)
                        val innerDensity = inner.v(androidx.compose.ui.platform.r0_2.e_4)
                        val innerLayoutDirection = inner.v(androidx.compose.ui.platform.r0_2.j_3)
                        val innerViewConfiguration = inner.v(androidx.compose.ui.platform.r0_2.n_3)
                        val innerUiNode = o1.n_2.b(modifier)
                        if (inner.u() !is l0.d_2) {
                            ab.d_2.r()
                        }
                        inner.p()
                        if (inner.l()) {
                            inner.s(set)
                        } else {
                            inner.E()
                        }
                        inner.r()
                        // set2 through set5 come from the enclosing scope, so this node gets the
                        // same values as the scaffold's column.
                        j2_2.b(inner, boxMeasurePolicy, set2)
                        j2_2.b(inner, innerDensity, set3)
                        j2_2.b(inner, innerLayoutDirection, set4)
                        val composer5 = a0.g_2.b(inner, innerViewConfiguration, set5, inner)
                        innerUiNode(composer5, inner, 0)
                        inner.e(2058660585)
                        inner.e(276693625)
                        inner.e(-3686930)
                        val actionChanged = inner.O(navigationAction)
                        var onClick = inner.f()
                        // A new NavigationClickAction is built only when inner.O reports the
                        // action as changed or inner.f() returned l0.g_2.a_2.b; otherwise the
                        // stored value is reused.
                        if (actionChanged || onClick == l0.g_2.a_2.b) {
                            onClick = NavigationClickAction(navigationAction)
                            inner.G(onClick)
                        }
                        inner.L()
                        // The button modifier is sized from R.dimen.min_size and then given
                        // navigationBackground from the theme colors.
                        val buttonModifier = z.e1_2.m(companion, r.a_2.k(R.dimen.min_size, inner))
                        inner.e(-286961339)
                        val colors = inner.v(LocalThemeColors)
                        inner.L()
                        // NavigationIconContent receives the same navigationAction as the click
                        // handler, so the icon and the click both come from one object.
                        v2_2.a(onClick as () -> Unit, w.d_2.l(buttonModifier, colors.navigationBackground, null, 2), false, null, androidx.compose.ui.platform.u_2.l(inner, -819893505, true, NavigationIconContent(navigationAction)) as (l0.g_2, Int) -> Unit, inner, 24576, 12)
                        i0.l_2.a(inner)
                    }
                }
            }
            // The first parameter is ignored. 0x51 tests bits 0, 4 and 6, so the early branch
            // needs bit 4 set and bits 0 and 6 clear, as with j = 0x10. Nothing is added when
            // state.action is null.
            val actions: (z.z0_2, l0.g_2, Int) -> Unit = { _, inner, j ->
                if (((j and 0x51) xor 0x10) == 0 && inner.q()) {
                    inner.A()
                } else {
                    val action = state.action
                    if (action != null) {
                        toolbarActionButton(null, action, 0L, null, inner, 0, 13)
                    }
                }
            }
            // The first argument is the shared TopBarLambdas.title rather than anything built from
            // model; model's title and subtitle appear only through content.
            i0.n_2.b(
                TopBarLambdas.title,
                null,
                androidx.compose.ui.platform.u_2.l(current, -819892474, true, navigationIcon) as (l0.g_2, Int) -> Unit,
                androidx.compose.ui.platform.u_2.l(current, -819892660, true, actions) as (z.z0_2, l0.g_2, Int) -> Unit,
                backgroundColor,
                0L,
                elevation,
                current,
                1576326,
                34
            )
            // (i shr 3) and 0xe moves content's field from bits 4-6 down to bits 1-3. For example,
            // i = 0x32 gives 6, and the body's (6 and 0xb) xor 2 = 0; a field of 32 alone would
            // give 4, (4 and 0xb) xor 2 = 2, and the body runs in full. From rideItem and
            // rideHeader, j is always 6, whatever the model bits.
            content.invoke(current, (i shr 3) and 0xe)

            // These calls close the openings in reverse: L for each of the two e calls after the
            // node, M for the p call, then L for each of the two e calls before it.
            current.L()
            current.L()
            current.M()
            current.L()
            current.L()
        }
        // The rerun passes the same model and content with changed or 1, which fails the 0x5b test
        // so the body runs.
        current.x()?.a { restarted, _ ->
            rideTopBarScaffold(model, content, restarted, changed or 1)
        }
    }

    /** The header of [toolbarState] ([app.ride.rideHeader]), for the screens that call it on this object. */
    @Composable
    fun rideHeader(toolbarState: ToolbarState) = app.ride.rideHeader(toolbarState)

    /** [observeRideItem] as a plain composable, for the screens that call this object. */
    @Composable
    operator fun invoke(model: LiveData<ToolbarState>) = observeRideItem(model, g_2(currentComposer), 0)
}
