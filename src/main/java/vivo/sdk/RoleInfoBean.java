/*
 * Immutable set of seven role strings taken in constructor order; the class has no getters or
 * other methods.
 */
package vivo.sdk;

/**
 * The player's role, as the vivo union payment describes it.
 */
public class RoleInfoBean {
    private final String balance;
    private final String vipLevel;
    private final String roleLevel;
    private final String party;
    private final String roleId;
    private final String roleName;
    private final String serverName;

    /**
     * All seven parameters are strings, so two swapped arguments are not caught by the compiler.
     */
    public RoleInfoBean(String balance, String vipLevel, String roleLevel, String party, String roleId,
                        String roleName, String serverName) {
        this.balance = balance;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
