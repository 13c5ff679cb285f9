/*
 * Builds the app's navigation host with three typed destinations: a main list, a chart detail view
 * and a chart render view, starting at Main. The main screen opens detail by chart id, and the
 * detail screen can push the render route only when the chart's asset name is in the set of
 * bundled assets read once from the context. Forward moves slide toward the Start direction and
 * back moves toward End, all on the same medium-low stiffness spring. Callbacks are wrapped in
 * remember, keyed on the controller or link navigator, so screens get stable lambdas across
 * recompositions.
 */
package org.zalrofen.tse

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

/**
 * Place a Composable navigation graph here.
 * Also place the Nav Host here.
 */
@Composable
@Suppress("kotlin:S3776")
fun TSENavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    chartRepository: ChartRepository,
    externalLinkNavigator: ExternalLinkNavigator,
) {
    // The context lets listChartAssets inspect the app's assets; remember has no keys, so the set
    // is not rebuilt later in this composition.
    val context = LocalContext.current

    // Compute the set of bundled chart assets once
    val assetSet = remember { listChartAssets(context) }

    // Spring-based navigation transitions
    val enterFromStart: AnimatedContentTransitionScope<*>.() -> EnterTransition =
        {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            )
        }
    // Both forward transitions move content in the Start direction, so on a push the incoming and
    // outgoing screens travel the same way together.
    val exitToStart: AnimatedContentTransitionScope<*>.() -> ExitTransition =
        {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            )
        }
    // Pop transitions use End, reversing the forward motion so going back undoes the push.
    val enterFromEnd: AnimatedContentTransitionScope<*>.() -> EnterTransition =
        {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            )
        }
    val exitToEnd: AnimatedContentTransitionScope<*>.() -> ExitTransition =
        {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            )
        }

    // The four lambdas are host-wide defaults; no destination overrides them, so every route
    // shares the same motion.
    NavHost(
        navController = navController,
        startDestination = Main,
        modifier = modifier,
        enterTransition = enterFromStart,
        exitTransition = exitToStart,
        popEnterTransition = enterFromEnd,
        popExitTransition = exitToEnd,
        builder = {
            composable<Main> {
                // Only the chart's id goes into the ChartDetail route, so the detail destination
                // must look the chart up again.
                val onOpenChartDetail =
                    remember(navController) {
                        { chart: ChartUI -> navController.navigate(ChartDetail(chart.id)) }
                    }
                val onLinkClick =
                    remember(externalLinkNavigator) {
                        { url: String -> externalLinkNavigator.navigateToLink(url) }
                    }

                MainScreen(
                    chartRepository = chartRepository,
                    onChartClick = onOpenChartDetail,
                    navigateToLink = onLinkClick,
                )
            }

            composable<ChartDetail> { backStackEntry ->
                val route = backStackEntry.toRoute<ChartDetail>()
                // The chart and score are both looked up by the id decoded from this back stack
                // entry's route arguments.
                val chart = chartRepository.getChart(route.chartId)
                // Only charts with a bundled asset can be opened for rendering
                val isSupportedChart = chartAssetName(chart) in assetSet
                val score = chartRepository.getScore(route.chartId)

                // Stays null rather than a no-op lambda when the chart has no bundled asset. The
                // remember call sits only in the supported branch, and the route key gives each
                // route its own navigate lambda.
                val onOpenChart =
                    if (isSupportedChart) {
                        remember(navController, route) {
                            { navController.navigate(ChartRenderRoute(route.chartId)) }
                        }
                    } else {
                        null
                    }
                // Declaring the type as () -> Unit discards the Boolean that popBackStack returns.
                val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
                val onLinkClick =
                    remember(externalLinkNavigator) {
                        { url: String -> externalLinkNavigator.navigateToLink(url) }
                    }
                // The wiki, video and copy callbacks each forward a single string to the external
                // link navigator, and all of them share one remember key.
                val onWikiClick =
                    remember(externalLinkNavigator) {
                        { wikiTitle: String -> externalLinkNavigator.navigateToWiki(wikiTitle) }
                    }
                val onVideoClick =
                    remember(externalLinkNavigator) {
                        { videoTitle: String -> externalLinkNavigator.navigateToVideo(videoTitle) }
                    }
                val onCopyTag =
                    remember(externalLinkNavigator) {
                        { tag: String -> externalLinkNavigator.copyTagToClipboard(tag) }
                    }

                ChartDetailScreen(
                    chart = chart,
                    scoreDataFlow = score,
                    navigateBack = onBack,
                    navigateToLink = onLinkClick,
                    navigateToWiki = onWikiClick,
                    navigateToVideo = onVideoClick,
                    copyTagToClipboard = onCopyTag,
                    navigateToChartRender = onOpenChart,
                )
            }

            composable<ChartRenderRoute> { backStackEntry ->
                val route = backStackEntry.toRoute<ChartRenderRoute>()
                // The chart is looked up again by id rather than passed from the detail screen, so
                // this destination depends only on its route arguments.
                val chart = chartRepository.getChart(route.chartId)
                // Popping removes the render entry and returns to whatever entry pushed it,
                // normally the detail screen.
                val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
                ChartRenderScreen(
                    chart = chart,
                    navigateBack = onBack,
                )
            }
        },
    )
}
