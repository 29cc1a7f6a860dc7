// Stand-in for Branch 2.x's BranchError, the error a session start may answer with (this stand-in never fails).
package io.branch.referral;

public class BranchError {
}
