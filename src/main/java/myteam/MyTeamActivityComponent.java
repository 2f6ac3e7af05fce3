package myteam;

/**
 * Component contract for MyTeamActivity; it declares no injection methods.
 */
public interface MyTeamActivityComponent {
}
