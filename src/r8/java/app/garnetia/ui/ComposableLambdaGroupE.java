/*
 * Initializes nine P.m_2 fields at class initialization, each from H0.a_2.u given a fixed int key,
 * one lambda and false. Two lambdas come from ComposableSingletons (contentLambda27 and 28), and
 * the other seven come from ComposableLambdaScreen, including four ListItemDivider variants in
 * slots 3, 5, 7 and 9.
 */
package app.garnetia.ui;

public abstract class ComposableLambdaGroupE {
    /**
     * Static field initializers run top to bottom, so groupESlot1's call runs first and
     * groupESlot9's call runs last.
     */
    public static final P.m_2 groupESlot1 = H0.a_2.u(-1701289901, ComposableSingletons.contentLambda27, false);
    public static final P.m_2 groupESlot2 = H0.a_2.u(382030121, ComposableLambdaScreen.SettingsMenuLambda, false);
    public static final P.m_2 groupESlot3 = H0.a_2.u(-825744859, ComposableLambdaScreen.ListItemDividerFirst, false);
    public static final P.m_2 groupESlot4 = H0.a_2.u(1104021600, ComposableLambdaScreen.SettingsMenuContent, false);
    public static final P.m_2 groupESlot5 = H0.a_2.u(73435740, ComposableLambdaScreen.ListItemDividerSecond, false);
    public static final P.m_2 groupESlot6 = H0.a_2.u(783782958, ComposableSingletons.contentLambda28, false);
    public static final P.m_2 groupESlot7 = H0.a_2.u(-663755437, ComposableLambdaScreen.ListItemDividerThird, false);
    public static final P.m_2 groupESlot8 = H0.a_2.u(-1155692143, ComposableLambdaScreen.SettingsFooterLambda, false);
    public static final P.m_2 groupESlot9 = H0.a_2.u(465970573, ComposableLambdaScreen.ListItemDividerDefault, false);
}
