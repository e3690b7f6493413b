/*
 * Calls H0.a_2.u 27 times, in the order written, when the class is first initialized. Each call
 * gets a fixed int key, a lambda from ComposableSingletons or ComposableLambdaScreen, and false.
 * Twenty-two of the results are kept in the lambdaSlot fields. The slot numbers follow assignment
 * order, not the contentLambda numbers, so lambdaSlot05, for example, holds the result for
 * contentLambda8.
 */
package app.garnetia.ui;

public abstract class ComposableLambdaGroupC {
    /**
     * These fields are final but declared without initializers, so each must be assigned exactly
     * once in the static block below, or the class will not compile.
     */
    public static final P.m_2 lambdaSlot01;
    public static final P.m_2 lambdaSlot02;
    public static final P.m_2 lambdaSlot03;
    public static final P.m_2 lambdaSlot04;
    public static final P.m_2 lambdaSlot05;
    public static final P.m_2 lambdaSlot06;
    public static final P.m_2 lambdaSlot07;
    public static final P.m_2 lambdaSlot08;
    public static final P.m_2 lambdaSlot09;
    public static final P.m_2 lambdaSlot10;
    public static final P.m_2 lambdaSlot11;
    public static final P.m_2 lambdaSlot12;
    public static final P.m_2 lambdaSlot13;
    public static final P.m_2 lambdaSlot14;
    public static final P.m_2 lambdaSlot15;
    public static final P.m_2 lambdaSlot16;
    public static final P.m_2 lambdaSlot17;
    public static final P.m_2 lambdaSlot18;
    public static final P.m_2 lambdaSlot19;
    public static final P.m_2 lambdaSlot20;
    public static final P.m_2 lambdaSlot21;
    public static final P.m_2 lambdaSlot22;

    static {
        H0.a_2.u(226229076, ComposableSingletons.contentLambda7, false);
        H0.a_2.u(1326060973, ComposableLambdaScreen.TextButtonWithIcon, false);
        // lambdaSlot01 takes contentLambda18, while contentLambda7 goes to the first call above,
        // so the slot numbers and the contentLambda numbers must not be assumed to line up.
        lambdaSlot01 = H0.a_2.u(-1346479841, ComposableSingletons.contentLambda18, false);
        lambdaSlot02 = H0.a_2.u(-765784800, ComposableLambdaScreen.OutlinedButtonGenerateId, false);
        lambdaSlot03 = H0.a_2.u(60918211, ComposableSingletons.contentLambda19, false);
        H0.a_2.u(1998453179, ComposableSingletons.contentLambda20, false);
        H0.a_2.u(296660324, ComposableSingletons.contentLambda21, false);
        H0.a_2.u(-1157664957, ComposableSingletons.contentLambda22, false);
        lambdaSlot04 = H0.a_2.u(-424516788, ComposableSingletons.contentLambda23, false);
        // From here the contentLambda numbers run from 8 up to 17 across the remaining slots,
        // interleaved with ComposableLambdaScreen lambdas. Reordering these lines changes which
        // key and lambda each slot receives.
        lambdaSlot05 = H0.a_2.u(1568022569, ComposableSingletons.contentLambda8, false);
        lambdaSlot06 = H0.a_2.u(1745511962, ComposableSingletons.contentLambda9, false);
        lambdaSlot07 = H0.a_2.u(-739709515, ComposableSingletons.contentLambda10, false);
        lambdaSlot08 = H0.a_2.u(-352736330, ComposableLambdaScreen.OutlinedButtonWithIcon, false);
        lambdaSlot09 = H0.a_2.u(340907800, ComposableLambdaScreen.TextButtonIconFirst, false);
        lambdaSlot10 = H0.a_2.u(20162390, ComposableLambdaScreen.ButtonIconSecond, false);
        lambdaSlot11 = H0.a_2.u(2113244681, ComposableLambdaScreen.OutlinedButtonIconSecond, false);
        lambdaSlot12 = H0.a_2.u(1740318146, ComposableSingletons.contentLambda11, false);
        lambdaSlot13 = H0.a_2.u(1481651147, ComposableSingletons.contentLambda12, false);
        // The confirm and cancel text-button lambdas land in adjacent slots 14 and 15.
        lambdaSlot14 = H0.a_2.u(-1164012000, ComposableLambdaScreen.TextButtonConfirm, false);
        lambdaSlot15 = H0.a_2.u(-261091422, ComposableLambdaScreen.TextButtonCancel, false);
        lambdaSlot16 = H0.a_2.u(1104356705, ComposableSingletons.contentLambda13, false);
        lambdaSlot17 = H0.a_2.u(-1271417501, ComposableSingletons.contentLambda14, false);
        lambdaSlot18 = H0.a_2.u(-500834857, ComposableLambdaScreen.ButtonText, false);
        lambdaSlot19 = H0.a_2.u(-1980164504, ComposableLambdaScreen.TextButtonText, false);
        lambdaSlot20 = H0.a_2.u(620478275, ComposableSingletons.contentLambda15, false);
        lambdaSlot21 = H0.a_2.u(447927442, ComposableSingletons.contentLambda16, false);
        // This is the last assignment. Adding a lambdaSlot field needs a matching assignment in
        // this block, because a final static field must be assigned here.
        lambdaSlot22 = H0.a_2.u(804953275, ComposableSingletons.contentLambda17, false);
    }
}
