/*
 * Creates five P.m_2 values at class initialization by passing H0.a_2.u a fixed int key, one
 * lambda from ComposableSingletons or ComposableLambdaScreen, and false. Each field keeps its
 * result for later reads.
 */
package app.garnetia.ui;

public abstract class ComposableLambdaGroupB {
    public static final P.m_2 groupBSlot1 = H0.a_2.u(-1469824765, ComposableSingletons.contentLambda3, false);
    public static final P.m_2 groupBSlot2 = H0.a_2.u(-130609118, ComposableSingletons.contentLambda4, false);
    public static final P.m_2 groupBSlot3 = H0.a_2.u(-205485996, ComposableLambdaScreen.ButtonWithIcon, false);
    public static final P.m_2 groupBSlot4 = H0.a_2.u(-427911807, ComposableSingletons.contentLambda5, false);
    public static final P.m_2 groupBSlot5 = H0.a_2.u(-1223934517, ComposableSingletons.contentLambda6, false);
}
