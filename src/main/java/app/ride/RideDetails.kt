/*
 * Builds ride detail content from DetailModel values: DetailList gives each model a weight of
 * 1/size with a divider between neighbours, DetailItem emits a box around a column holding
 * DetailIcon and the model's title, and DetailIcon paints model.icon inside IconContainer. Each
 * function folds changed (and defaults) into a dirty mask, either calls A() or emits, then
 * registers a lambda through x()?.a that calls itself again with changed or 1.
 */
package app.ride

import com.lehweride2.passengerapp.R
import i0.f6_2
import i0.w2
import l0.j2_2
import model.DetailModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme

/**
 * Bit 1 of defaults sets model's dirty bits to 6 without calling O(model); bit 2 sets the
 * modifier's to 0x30 and swaps in x0.f_2.a_2.c.
 */
fun DetailItem(
    model: DetailModel,
    modifier: x0.f_2?,
    composer: l0.g_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.n(1187182984)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // O(model) is asked only when changed has no 0xe bits: true adds 4, false adds 2, so
        // changed 0 becomes 4 or 2; the modifier gets the same in bits 0x70 with 32 or 16.
        dirty = (if (restartComposer.O(model)) 4 else 2) or changed
    }
    val modifierDefaulted = defaults and 2
    var itemModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.O(modifier)) 32 else 16)
    }
    // Holds when dirty's 0x5b bits equal 0x12: dirty 0x12 (2 or 16) goes on to q(), while 0x14 (4
    // or 16) gives 0x02 and always emits.
    if ((dirty and 0x5b xor 0x12) == 0 && restartComposer.q()) {
        restartComposer.A()
    } else {
        // The default modifier is resolved only on the emitting path, so after A() itemModifier
        // stays as passed.
        if (modifierDefaulted != 0) {
            itemModifier = x0.f_2.a_2.c
        }
        val contentAlignment = x0.a_2.a_3.e
        val clickableModifier = w.q_2.d(itemModifier, false, null, null, model.description, 7)
        restartComposer.e(-1990474327)
        val boxPolicy = z.h_2.d(contentAlignment, false, restartComposer, 6)
        restartComposer.e(1376089394)
        val localDensity = androidx.compose.ui.platform.r0_2.e_4
        val density = restartComposer.v(localDensity)
        val localLayoutDirection = androidx.compose.ui.platform.r0_2.j_3
        val layoutDirection = restartComposer.v(localLayoutDirection)
        val localViewConfiguration = androidx.compose.ui.platform.r0_2.n_3
        val viewConfiguration = restartComposer.v(localViewConfiguration)
        val nodeCompanion = q1.a_2.l0
        val nodeFactory = q1.a_2.a_3.b_4
        val boxContent = o1.n_2.b(clickableModifier)
        // Unless u() is an l0.d_2, ab.d_2.r() is called and a NullPointerException is thrown; the
        // column block repeats this check.
        if (restartComposer.u() !is l0.d_2) {
            ab.d_2.r()
            throw NullPointerException()
        }
        restartComposer.p()
        // l() decides between handing nodeFactory to s() and calling E(); r() follows either way.
        if (restartComposer.l()) {
            restartComposer.s(nodeFactory)
        } else {
            restartComposer.E()
        }
        restartComposer.r()
        val setMeasurePolicy = q1.a_2.a_3.e_4
        // Policy, density, layout direction and view configuration each go with their own
        // q1.a_2.a_3 setter; only the last call returns the value passed to boxContent.
        j2_2.b(restartComposer, boxPolicy, setMeasurePolicy)
        val setDensity = q1.a_2.a_3.d_4
        j2_2.b(restartComposer, density, setDensity)
        val setLayoutDirection = q1.a_2.a_3.f
        j2_2.b(restartComposer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = q1.a_2.a_3.g
        val boxUpdater = a0.g_2.b(restartComposer, viewConfiguration, setViewConfiguration, restartComposer)
        boxContent(boxUpdater, restartComposer, 0)
        restartComposer.e(2058660585)
        restartComposer.e(-1253629305)
        val verticalArrangement = z.d_2.f
        val horizontalAlignment = x0.a_2.a_3.l
        val columnModifier = bq.a_2.p0(x0.f_2.a_2.c, r.a_2.k(R.dimen.padding_xxsmall, restartComposer))
        restartComposer.e(-1113030915)
        val columnPolicy = z.o_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54)
        restartComposer.e(1376089394)
        val columnDensity = restartComposer.v(localDensity)
        val columnLayoutDirection = restartComposer.v(localLayoutDirection)
        val columnViewConfiguration = restartComposer.v(localViewConfiguration)
        val columnContent = o1.n_2.b(columnModifier)
        if (restartComposer.u() !is l0.d_2) {
            ab.d_2.r()
            throw NullPointerException()
        }
        restartComposer.p()
        if (restartComposer.l()) {
            restartComposer.s(nodeFactory)
        } else {
            restartComposer.E()
        }
        // One i0.a_2.a call takes the four value/setter pairs that the box block passed one by
        // one, and its result feeds columnContent.
        val columnUpdater = i0.a_2.a(
            restartComposer, nodeCompanion, restartComposer, columnPolicy, setMeasurePolicy,
            nodeCompanion, restartComposer, columnDensity, setDensity,
            nodeCompanion, restartComposer, columnLayoutDirection, setLayoutDirection,
            nodeCompanion, restartComposer, columnViewConfiguration, setViewConfiguration,
            restartComposer
        )
        columnContent(columnUpdater, restartComposer, 0)
        restartComposer.e(2058660585)
        restartComposer.e(276693625)
        // Only model's dirty bits (0xe) are passed on, so DetailIcon skips its own O(model) call
        // when they are set: dirty 0x14 hands it 4.
        DetailIcon(model, restartComposer, dirty and 0xe)
        val title = model.title
        restartComposer.e(-1732437325)
        restartComposer.L()
        val titleStyle = AppTheme.defaultTypography.j
        restartComposer.e(-286961339)
        val colors = restartComposer.v(PassengerAppTheme.LocalColors)
        restartComposer.L()
        f6_2.c(
            title, null, colors.secondaryVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            titleStyle, restartComposer, 0, 0, 32762
        )
        // These eight L and two M calls match in number the eight e calls and two p calls made for
        // the box and column and not yet paired, so adding or removing a group above means
        // changing this run too.
        restartComposer.L()
        restartComposer.L()
        restartComposer.M()
        restartComposer.L()
        restartComposer.L()
        restartComposer.L()
        restartComposer.L()
        restartComposer.M()
        restartComposer.L()
        restartComposer.L()
    }
    // Lets the runtime re-run this function with the same arguments on recomposition
    val restartModifier = itemModifier
    restartComposer.x()?.a { scopeComposer: l0.g_2, _: Int ->
        DetailItem(model, restartModifier, scopeComposer, changed or 1, defaults)
    }
}

/**
 * Emits model.icon inside IconContainer; because DetailItem passes its model bits in changed,
 * O(model) here runs only when bits 0xe arrive as zero.
 */
fun DetailIcon(
    model: DetailModel,
    composer: l0.g_2,
    changed: Int,
) {
    val restartComposer = composer.n(1095490670)
    val dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(model)) 4 else 2) or changed else changed
    // Holds when dirty's 0xb bits equal 2, as for dirty 2; dirty 4 gives 2 and emits.
    if ((dirty and 0xb xor 2) == 0 && restartComposer.q()) {
        restartComposer.A()
    } else {
        val containerModifier = bq.a_2.p0(x0.f_2.a_2.c, Dimens.dimen6)
        restartComposer.e(1734326623)
        val materialColors = restartComposer.v(i0.g0_2.a_5)
        restartComposer.L()
        // The lambda repeats the 0xb check on iconChanged and paints model.icon with
        // Dimens.detailIconSize through z.e1_2.m, an empty description and colors.primaryVariant.
        val iconContent = androidx.compose.ui.platform.u_2.l(
            restartComposer,
            -819894071,
            true,
            { iconComposer: l0.g_2, iconChanged: Int ->
                if ((iconChanged and 0xb xor 2) == 0 && iconComposer.q()) {
                    iconComposer.A()
                } else {
                    val painter = jy.q_2.x(model.icon, iconComposer, 0)
                    val iconModifier = z.e1_2.m(x0.f_2.a_2.c, Dimens.detailIconSize)
                    iconComposer.e(-286961339)
                    val colors = iconComposer.v(PassengerAppTheme.LocalColors)
                    iconComposer.L()
                    w2.a(painter, "", iconModifier, colors.primaryVariant, iconComposer, 440, 0)
                }
            }
        )
        // IconContainer receives containerModifier, built from Dimens.dimen6, the colour from
        // materialColors.i(), model.iconDecoration and the icon lambda.
        IconContainer(
            null,
            containerModifier,
            materialColors.i(),
            model.iconDecoration,
            iconContent,
            restartComposer,
            24624,
            1
        )
    }
    restartComposer.x()?.a { scopeComposer: l0.g_2, _: Int ->
        DetailIcon(model, scopeComposer, changed or 1)
    }
}

/**
 * Emits nothing for an empty list but still registers its re-run lambda; bit 1 of defaults
 * replaces modifier with x0.f_2.a_2.c.
 */
fun DetailList(
    modifier: x0.f_2?,
    models: List<DetailModel>,
    composer: l0.g_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.n(-1852111652)
    val listModifier = if ((defaults and 1) != 0) x0.f_2.a_2.c else modifier
    if (models.isNotEmpty()) {
        val rowModifier = z.e1_2.i(v.l1_2.c(listModifier, 1), 0f, 1)
        restartComposer.e(-1989997165)
        val rowPolicy = z.y0_2.a(z.d_2.b, x0.a_2.a_3.h, restartComposer, 0)
        restartComposer.e(1376089394)
        val density = restartComposer.v(androidx.compose.ui.platform.r0_2.e_4)
        val layoutDirection = restartComposer.v(androidx.compose.ui.platform.r0_2.j_3)
        val viewConfiguration = restartComposer.v(androidx.compose.ui.platform.r0_2.n_3)
        val nodeFactory = q1.a_2.a_3.b_4
        val rowContent = o1.n_2.b(rowModifier)
        // Same l0.d_2 check and p, l, s or E, r sequence as in DetailItem's box.
        if (restartComposer.u() !is l0.d_2) {
            ab.d_2.r()
            throw NullPointerException()
        }
        restartComposer.p()
        if (restartComposer.l()) {
            restartComposer.s(nodeFactory)
        } else {
            restartComposer.E()
        }
        restartComposer.r()
        j2_2.b(restartComposer, rowPolicy, q1.a_2.a_3.e_4)
        j2_2.b(restartComposer, density, q1.a_2.a_3.d_4)
        j2_2.b(restartComposer, layoutDirection, q1.a_2.a_3.f)
        val rowUpdater = a0.g_2.b(restartComposer, viewConfiguration, q1.a_2.a_3.g, restartComposer)
        rowContent(rowUpdater, restartComposer, 0)
        restartComposer.e(2058660585)
        restartComposer.e(-326682362)
        // Every item gets an equal share of the row width
        val weight = 1f / models.size
        models.forEachIndexed { index, detailModel ->
            val showDivider = index < models.size - 1
            // Rejects a weight that is not above zero, NaN included since !(NaN > 0f) is true;
            // from a non-empty list weight is 1/size, e.g. 0.25 for four models.
            if (!(weight > 0f)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
            }
            // Passing changed and defaults of 0 makes DetailItem call O() on both the model and
            // the z.m0_2 weight modifier.
            DetailItem(
                detailModel,
                z.m0_2(weight, true, androidx.compose.ui.platform.h1_2.a_5),
                restartComposer,
                0,
                0,
            )
            if (showDivider) {
                val dividerModifier = z.e1_2.q(z.e1_2.f(x0.f_2.a_2.c, 0f, 1), 1)
                restartComposer.e(-286961339)
                val colors = restartComposer.v(PassengerAppTheme.LocalColors)
                restartComposer.L()
                i0.u0_2.a(dividerModifier, colors.divider, 0f, 0f, restartComposer, 6, 12)
            }
        }
        i0.l_2.a(restartComposer)
    }
    // Passes the resolved listModifier with defaults unchanged, so bit 1 still replaces it on the
    // re-run.
    restartComposer.x()?.a { scopeComposer: l0.g_2, _: Int ->
        DetailList(listModifier, models, scopeComposer, changed or 1, defaults)
    }
}
