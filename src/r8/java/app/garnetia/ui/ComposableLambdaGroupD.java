/*
 * Initializes five P.m_2 fields at class initialization. Lambdas from ComposableSingletons
 * (contentLambda24 to 26) alternate with ComposableLambdaScreen's ButtonGenerate and
 * OutlinedButtonCopy, and each is passed to H0.a_2.u with its own int key and false.
 */
package app.garnetia.ui;

public abstract class ComposableLambdaGroupD {
    public static final P.m_2 groupDSlot1 = H0.a_2.u(-394298686, ComposableSingletons.contentLambda24, false);
    public static final P.m_2 groupDSlot2 = H0.a_2.u(-533537224, ComposableLambdaScreen.ButtonGenerate, false);
    public static final P.m_2 groupDSlot3 = H0.a_2.u(-516011945, ComposableSingletons.contentLambda25, false);
    public static final P.m_2 groupDSlot4 = H0.a_2.u(615838262, ComposableLambdaScreen.OutlinedButtonCopy, false);
    public static final P.m_2 groupDSlot5 = H0.a_2.u(-972604621, ComposableSingletons.contentLambda26, false);
}
