/*
 * Holds four P.m_2 values. Each is returned by H0.a_2.u for a fixed int key, a lambda from
 * ComposableSingletons or ComposableLambdaScreen, and false, and each is created once at class
 * initialization.
 */
package app.garnetia.ui;

public abstract class ComposableLambdaGroupA {
    public static final P.m_2 firstLambda = H0.a_2.u(-871244958, ComposableSingletons.contentLambda0, false);
    public static final P.m_2 secondLambda = H0.a_2.u(-1663496749, ComposableSingletons.contentLambda1, false);
    public static final P.m_2 thirdLambda = H0.a_2.u(-527188105, ComposableSingletons.contentLambda2, false);
    public static final P.m_2 fourthLambda = H0.a_2.u(-1328111190, ComposableLambdaScreen.OutlinedButtonLabel, false);
}
