// Stand-in for the Ogury (Presage) SDK's Presage class (not the real SDK).
package io.presage;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }
}
